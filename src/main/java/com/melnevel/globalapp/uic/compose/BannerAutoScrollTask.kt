/*
 * Timer task that moves a banner pager forward one page each time it fires. The timer calls run on
 * its own thread, so the animated scroll is launched in the given coroutine scope.
 */
package com.melnevel.globalapp.uic.compose

import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.common.LogUtils
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BannerAutoScrollTask(
    private val coroutineScope: CoroutineScope,
    private val pageState: PagerState
) : TimerTask() {
    override fun run() {
        coroutineScope.launch {
            LogUtils.d(
                "animateScrollToPage pageCount = " + pageState.pageCount
                        + " , currentPage = " + pageState.currentPage
            )
            // Skips the scroll while the pager has no pages.
            if (pageState.pageCount != 0)
                pageState.animateScrollToPage(pageState.currentPage + 1)
        }
    }
}
