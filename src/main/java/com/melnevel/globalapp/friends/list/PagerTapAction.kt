/*
 * Reloads the list of the selected pager page by launching the matching view model fetch in the
 * activity's lifecycle scope, then hides the soft keyboard.
 */
package com.melnevel.globalapp.friends.list

import androidx.lifecycle.lifecycleScope
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.util.SoftKeyboardUtil
import kotlinx.coroutines.launch

internal class PagerTapAction(
    private val pagerState: PagerState,
    private val activity: FriendsActivity
) : () -> Unit {
    override fun invoke() {
        when (pagerState.currentPage) {
            // The fetch is launched but not awaited, so the keyboard is hidden at once; for pages
            // other than 0 and 1 the keyboard is only hidden.
            0 -> activity.lifecycleScope.launch {
                activity.viewModel.getFollowList()
            }

            1 -> activity.lifecycleScope.launch {
                activity.viewModel.getFollowerList()
            }
        }
        SoftKeyboardUtil.hideSoftKeyboard(activity)
    }
}
