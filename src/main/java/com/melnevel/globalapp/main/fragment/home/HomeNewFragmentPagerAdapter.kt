/*
 * Feeds a ViewPager2 with two fixed pages, recommend at 0 and community at 1. They are built once,
 * so createFragment and getFragment hand out the same instances.
 */
package com.melnevel.globalapp.main.fragment.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeNewFragmentPagerAdapter(fragment: HomeNewFragment) : FragmentStateAdapter(fragment) {

    private val fragments: List<Fragment> =
        listOf(
            HomeRecommendFragment.newInstance(),
            HomeCommunityFragment.newInstance()
        )

    override fun createFragment(position: Int): Fragment {
        // Positions outside 0..1 throw IndexOutOfBoundsException.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    fun getFragment(position: Int) = fragments[position]
}
