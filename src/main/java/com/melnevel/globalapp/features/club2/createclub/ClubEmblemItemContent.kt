/*
 * Renders one emblem cell of the grid. It takes the item at the given index from a shared list and
 * pairs it with an action that updates the view model's badge list.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.core.ClubBadgeBean

private class ClubEmblemItemContent(
    private val items: List<Any?>,
    private val activity: CreateClubActivity
) {
    @Composable
    operator fun invoke(
        receiver: LazyGridItemScope, index: Int
    ) {
        // Throws ClassCastException if the element is not a ClubBadgeBean; the grid scope receiver
        // is never used.
        val badgeBean = items[index] as ClubBadgeBean
        activity.ClubEmblemItem(badgeBean, UpdateBadgeAction(activity, badgeBean))
    }

}
