/*
 * Supplies the lazy grid's content as a function object: it emits one grid cell per member, found
 * by position in the list, and leaves drawing each cell to the activity's GridItem.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import com.melnevel.globalapp.core.GroupRidingMemberBean

/**
 * Fills the avatar grid with one item per group riding member.
 */
internal class AvatarGridBuilder(
    private val activity: GroupRidingPreviewActivity,
    private val members: List<GroupRidingMemberBean>,
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        scope.items(members.size) { index ->
            activity.GridItem(index, members[index])
        }
    }
}
