/*
 * Handles the confirm tap: it closes the dialog, shows the loading state, awaits delFollowing for
 * the activity's requestingUserId and, on success, reloads the current page's list, all inside the
 * activity's lifecycle scope.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch

internal class UnfollowConfirmClick(
    private val activity: FriendsActivity,
    private val pagerState: PagerState,
    private val isShowLoadingDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before the coroutine starts, so the dialog closes even when the
        // request later fails.
        activity.viewModel.isShowConfirmDialog = false
        activity.lifecycleScope.launch {
            isShowLoadingDialog.value = true
            val result = activity.viewModel.delFollowing(activity.requestingUserId)
            // Reload the list shown on the current page after a successful unfollow
            if (result) {
                when (pagerState.currentPage) {
                    0 -> activity.viewModel.getFollowList()

                    1 -> activity.viewModel.getFollowerList()
                }
            }
            // This runs only after the reload finishes, so the loading state covers both the
            // delete and the refresh.
            isShowLoadingDialog.value = false
        }
    }
}
