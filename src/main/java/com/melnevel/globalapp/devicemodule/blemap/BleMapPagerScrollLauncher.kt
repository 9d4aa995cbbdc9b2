/*
 * Serves as a tab's click handler that animates the pager to the tab's fixed index.
 */
package com.melnevel.globalapp.devicemodule.blemap

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BleMapPagerScrollLauncher(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : (() -> Unit) {
    @OptIn(ExperimentalPagerApi::class)
    override fun invoke() {
        // Launching in the scope lets the click return at once, while animateScrollToPage suspends
        // until the scroll ends.
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
