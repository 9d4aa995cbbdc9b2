/*
 * Handles a tap on a follow button in a user row. The action depends on the page index and, on
 * page 1, on the item's status. The unfollow and follow-request branches only store the target id
 * in activity.requestingUserId and raise the view model's confirm-dialog flag, so nothing is sent
 * from here. The add-following branch calls the view model directly inside the activity's
 * lifecycle scope.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.core.FollowingItem
import kotlinx.coroutines.launch

internal class FollowButtonClick(
    private val currPageIndex: Int,
    private val activity: FriendsActivity,
    private val item: FollowingItem,
    private val isRequesting: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Page indices other than 0 and 1 do nothing, and so do statuses other than 0 and 1 on
        // page 1.
        when (currPageIndex) {
            0 -> { //取关
                activity.requestingUserId = item.memberId
                activity.viewModel.isShowConfirmDialog = true
            }

            1 -> {
                when (item.status) {
                    0 -> { //添加关注
                        activity.lifecycleScope.launch {
                            // The flag is raised before the suspending addFollowing call and
                            // lowered after it returns, so it stays true for the whole request.
                            isRequesting.value = true
                            activity.viewModel.addFollowing(followUserId = item.memberId)
                            isRequesting.value = false
                            //重新加载粉丝页面
                            activity.viewModel.getFollowerList()
                        }
                    }

                    1 -> { //申请关注
                        activity.requestingUserId = item.memberId
                        activity.viewModel.isShowConfirmDialog = true
                    }
                }
            }
        }
    }
}
