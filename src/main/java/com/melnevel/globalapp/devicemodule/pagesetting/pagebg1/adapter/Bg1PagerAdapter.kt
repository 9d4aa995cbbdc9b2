/*
 * Feeds a fixed, prebuilt fragment list to ViewPager2, one page per fragment in list order.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * BG1 页面的碎片适配器
 */
class Bg1PagerAdapter(fragmentActivity: FragmentActivity, private val fragmentList: List<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragmentList.size

    /**
     * Returns the existing instance at that index; position must lie in 0 until fragmentList.size.
     */
    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
