/*
 * Opens the recommended user's personal center as a click callback that records the click type
 * first.
 */
package com.melnevel.globalapp.friends.add

import com.melnevel.globalapp.core.RecommendUser
import com.melnevel.globalapp.personal.PersonalCenterActivity

//打开个人中心
class InterestedUserItemOpenProfile(
    private val activity: AddFriendsActivity,
    private val item: RecommendUser
) : () -> Unit {
    override fun invoke() {
        activity.clickType = 1
        // When getIntent returns null, nothing is launched, but clickType has already been set to
        // 1.
        PersonalCenterActivity.getIntent(activity, item.memberId)?.run {
            activity.myActivityLauncher.launch(this)
        }
    }
}
