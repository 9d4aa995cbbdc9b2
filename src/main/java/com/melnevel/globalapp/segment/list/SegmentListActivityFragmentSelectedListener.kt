/*
 * Tab-change callback for the segment pager. Given a tab index, it finds that page's fragment in
 * the SegmentFragmentPagerAdapter and clears the activity's own filter icon. It then copies the
 * selected page's filter icon state into the view model's currentFilterCheckStatus. Tab 0 must
 * hold a HotSegmentFragment, tab 1 a MySegmentFragment and any other index a
 * CollectedSegmentFragment.
 */
package com.melnevel.globalapp.segment.list

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.adapter.SegmentFragmentPagerAdapter

/**
 * fragment 选择器监听
 */
internal class SegmentListActivityFragmentSelectedListener(
    private val segmentFragment: SegmentFragment,
    private val activity: SegmentListActivity
) : (Int) -> Unit {

    override fun invoke(tab: Int) {
        // The pager's adapter must be a SegmentFragmentPagerAdapter. This cast sits outside the
        // try, so a mismatch is not caught below.
        val adapter = segmentFragment.binding.viewPager.adapter as SegmentFragmentPagerAdapter
        activity.binding.searchBar.ivFilter.isSelected = false
        try {
            // An out-of-range index or a fragment of the wrong type throws here or in the casts
            // below. The catch only logs it, so currentFilterCheckStatus keeps its old value while
            // the activity icon stays cleared.
            val fragement = adapter.array[tab]
            activity.viewModel.currentFilterCheckStatus.value =
                when (tab) {
                    0 -> {
                        (fragement as HotSegmentFragment).binding.searchBar.ivFilter.isSelected
                    }

                    1 -> {
                        // Tabs 1 and above also store their fragment on the activity; tab 0 does
                        // not.
                        activity.mySegmentFragment = fragement as MySegmentFragment

                        fragement.binding.searchBar.ivFilter.isSelected
                    }

                    else -> {
                        activity.collectedSegmentFragment = fragement as CollectedSegmentFragment

                        fragement.binding.searchBar.ivFilter.isSelected
                    }
                }


        } catch (e: Throwable) {
            LogUtils.d(" currentFragment onFailure ==== ${e.message}")
        }
    }

}
