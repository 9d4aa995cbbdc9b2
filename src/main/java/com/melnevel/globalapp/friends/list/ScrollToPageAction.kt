/*
 * Tab click handler that starts an animated pager scroll and records the chosen page in the view
 * model.
 */
package com.melnevel.globalapp.friends.list

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val activity: FriendsActivity,
    private val index: Int,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        scope.launch { scrollToPage(pagerState, index) }
        // launch returns at once, so currentPage changes before the animation ends.
        activity.viewModel.currentPage = index
    }
}
