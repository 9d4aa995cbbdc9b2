/*
 * Click action that opens the personal center of the post's member, and does nothing while the
 * detail info or its memberId is null.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.personal.PersonalCenterActivity

internal class OpenPersonalCenterAction(private val activity: CommunityNewsDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        val username = activity.viewModel.detailClubInfo?.memberId
        if (username != null) {
            PersonalCenterActivity.jump(activity, username)
        }
    }
}
