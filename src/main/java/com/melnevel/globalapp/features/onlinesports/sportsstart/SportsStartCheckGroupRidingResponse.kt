/*
 * Reacts to a group-ride membership result by opening the group ride preview screen only when the
 * user is already in a group ride, and otherwise does nothing.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.core.IsJoinGroupRidingResponse
import com.melnevel.globalapp.features.groupriding.GroupRidingPreviewActivity

class SportsStartCheckGroupRidingResponse(private val activity: SportsStartActivity) {

    suspend operator fun invoke(response: IsJoinGroupRidingResponse) {
        if (response.isJoinGroupRiding) {
            GroupRidingPreviewActivity.start(activity)
        }
    }
}
