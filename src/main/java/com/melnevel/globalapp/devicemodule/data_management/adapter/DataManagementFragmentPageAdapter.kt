/*
 * Feeds a ViewPager2 from a fixed, prebuilt fragment list: the page at position n is the list's
 * n-th instance, and the page count is the list's size.
 */
package com.melnevel.globalapp.devicemodule.data_management.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DataManagementFragmentPageAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentList: List<Fragment>,
) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
