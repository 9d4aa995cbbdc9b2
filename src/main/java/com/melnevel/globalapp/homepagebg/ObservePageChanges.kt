package com.melnevel.globalapp.homepagebg

import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.PagerState

// Updates the background size whenever the pager moves to another page
internal suspend fun HomePageBgImageActivity.observePageChanges(pagerState: PagerState) {
    // collect keeps suspending until the calling coroutine is cancelled.
    snapshotFlow(block = CurrentPageProvider(pagerState)).collect(PageChangeCollector(activity = this))
}
