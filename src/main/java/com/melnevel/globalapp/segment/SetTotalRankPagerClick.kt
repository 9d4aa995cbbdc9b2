/*
 * When invoked, makes the total pager the view model's current rank pager.
 */
package com.melnevel.globalapp.segment

internal class SetTotalRankPagerClick(private val activity: SegmentRankActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.currentRankPager = activity.viewModel.totalRankPager
    }

}
