/*
 * Click handler forwarding the unfollow action to the personal center's view model.
 */
package com.melnevel.globalapp.personal

/**
 * 取消关注点击回调
 */
internal class DelFollowingClick(
    private val activity: PersonalCenterActivity
) : Function0<Unit> {
    
    override fun invoke() {
        activity.viewModel.delFollowing()
    }
}
