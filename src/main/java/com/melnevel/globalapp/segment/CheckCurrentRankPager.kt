/*
 * Compares the view model's current rank pager with the total and men pagers, and takes no action
 * when either one matches.
 */
package com.melnevel.globalapp.segment

/**
 * 查看当前排行榜
 */
internal fun checkCurrentRankPager(activity: SegmentRankActivity) {
    when (activity.viewModel.currentRankPager) {
        activity.viewModel.totalRankPager,
        activity.viewModel.menRankPager, -> {}
    }
}
