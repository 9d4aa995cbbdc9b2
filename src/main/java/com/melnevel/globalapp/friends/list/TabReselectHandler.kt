/*
 * Calls the view model's list fetch without a key for the pager's current page, follows on page 0
 * and followers on page 1, using the same page choice as FollowTabKeyHandler.
 */
package com.melnevel.globalapp.friends.list

import androidx.lifecycle.lifecycleScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.util.SoftKeyboardUtil
import kotlinx.coroutines.launch

/**
 * 按当前页重新加载关注或粉丝列表
 */
@OptIn(ExperimentalPagerApi::class)
class TabReselectHandler(
    private val pagerState: PagerState,
    private val activity: FriendsActivity
) : () -> Unit {
    override fun invoke() {
        when (pagerState.currentPage) {
            0 -> {
                activity.lifecycleScope.launch {
                    activity.viewModel.getFollowList()
                }
            }
            1 -> {
                activity.lifecycleScope.launch {
                    activity.viewModel.getFollowerList()
                }
            }
        }
        // Hidden at once, before the launched fetch finishes, and even when no page matched.
        SoftKeyboardUtil.hideSoftKeyboard(activity)
    }

}
