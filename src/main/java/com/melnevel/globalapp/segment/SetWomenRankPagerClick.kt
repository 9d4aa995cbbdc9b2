/*
 * When invoked, sets the view model's current rank pager to the women pager.
 */
package com.melnevel.globalapp.segment

internal class SetWomenRankPagerClick(private val activity: SegmentRankActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.currentRankPager = activity.viewModel.womenRankPager
    }
}
