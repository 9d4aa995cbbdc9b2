/*
 * Adds one grid item per badge, in list order, each drawn by SectionTwoItem with the activity and
 * that badge.
 */
package com.melnevel.globalapp.userlevel

import androidx.compose.foundation.lazy.grid.LazyGridScope

import com.melnevel.globalapp.core.BadgeBean

class SectionTwoGrid(
    private val list: List<BadgeBean>,
    private val activity: BadgesListActivity
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
        list.forEach {
            lazyGridScope.item { SectionTwoItem(activity, it) }
        }
    }
}
