/*
 * Supplies ViewPager2 with a fixed list of fragments, one page per entry, and returns the stored
 * instance for each position instead of building a new one.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 各个功能的碎片适配器
 */
class PageFragmentAdapter(fragmentActivity: FragmentActivity, private val fragmentList: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
