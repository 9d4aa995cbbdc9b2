/*
 * A no-argument callback that launches an animated scroll to one fixed page in the given scope,
 * since animateScrollToPage suspends.
 */
package com.melnevel.globalapp.lineplan

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState:PagerState,
    private val index:Int
):()->Unit {

    override operator fun invoke() {
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
    }

}
