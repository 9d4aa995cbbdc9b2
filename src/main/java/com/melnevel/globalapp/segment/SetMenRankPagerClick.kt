/*
 * When invoked, switches the view model's current rank pager to the men pager.
 */
package com.melnevel.globalapp.segment

internal class SetMenRankPagerClick(private val activity: SegmentRankActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.currentRankPager = activity.viewModel.menRankPager
    }
}
