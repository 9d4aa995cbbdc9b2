/*
 * Refreshes the home page: reloads its data, tells the tab now on screen to refresh, then ends the
 * pull-to-refresh animation.
 */
package com.melnevel.globalapp.main.fragment.home

internal suspend fun HomeNewFragment.refreshPages() {
    getData()
    val fragment = pagerAdapter.getFragment(binding.viewPager.currentItem)
    when (fragment) {
        is HomeRecommendFragment -> {
            fragment.onRefresh()
        }
        is HomeCommunityFragment -> {
            fragment.onRefresh()
        }
        else -> {}
    }
    binding.refreshLayout.finishRefresh()
}
