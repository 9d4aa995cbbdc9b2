/*
 * Reads the pager's current page, as the block that snapshotFlow tracks.
 */
package com.melnevel.globalapp.homepagebg

import com.google.accompanist.pager.PagerState

internal class CurrentPageProvider(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int {
        return pagerState.currentPage
    }
}
