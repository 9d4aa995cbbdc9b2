/*
 * Gives a ViewPager2 its pages from a fixed list of ready-made fragments: the page count is the
 * list size, and page n is the fragment at index n.
 */
package com.melnevel.globalapp.broadcast.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ImageFullScreenPageFragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentList: List<Fragment>,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]

}
