/*
 * A no-argument callback, fit for an onClick, that animates the pager to one fixed page each time
 * it runs.
 */
package com.melnevel.globalapp.features.my.equipment

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalPagerApi
internal class MyEquipmentScrollToPage(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index:Int
):Function0<Unit> {
    override fun invoke() {
        val scope = coroutineScope
        // animateScrollToPage suspends, so every call starts a new coroutine in this scope and
        // returns before the animation ends.
        scope.launch {
            pagerState.animateScrollToPage(index)
        }

    }
}
