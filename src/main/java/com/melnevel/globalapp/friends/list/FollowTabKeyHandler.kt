/*
 * Runs a key search on the list the pager shows, follows on page 0 and followers on page 1,
 * through the activity's view model in its lifecycle scope.
 */
package com.melnevel.globalapp.friends.list

import androidx.lifecycle.lifecycleScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.util.SoftKeyboardUtil
import kotlinx.coroutines.launch

/**
 * 处理查找关注或粉丝列表逻辑
 */
@OptIn(ExperimentalPagerApi::class)
class FollowTabKeyHandler(
    private val pagerState: PagerState,
    private val activity: FriendsActivity
) : (String) -> Unit {
    override fun invoke(key: String) {
        when (pagerState.currentPage) {
            0 -> {
                activity.lifecycleScope.launch {
                    activity.viewModel.getFollowList(key)
                }
            }
            1 -> {
                activity.lifecycleScope.launch {
                    activity.viewModel.getFollowerList(key)
                }
            }
        }
        // Runs right after launching, without waiting for the search, and also when the page is
        // neither 0 nor 1.
        SoftKeyboardUtil.hideSoftKeyboard(activity)
    }

}
