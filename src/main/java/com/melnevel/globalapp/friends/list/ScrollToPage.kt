/*
 * Suspends while the pager animates to the page at the given index.
 */
package com.melnevel.globalapp.friends.list

import com.google.accompanist.pager.PagerState

internal suspend fun scrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
