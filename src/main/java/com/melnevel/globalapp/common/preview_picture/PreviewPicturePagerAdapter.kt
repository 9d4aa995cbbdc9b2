/*
 * Feeds a ViewPager2 from a prebuilt list of PreviewPictureFragment instances, one page per list
 * entry.
 */
package com.melnevel.globalapp.common.preview_picture

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * viewpager2 适配器
 */
class PreviewPicturePagerAdapter(
    fragmentActivity: FragmentActivity,
    val dataList: List<PreviewPictureFragment>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Returns the existing instance at that index instead of creating one, so position must lie
     * within dataList's bounds.
     */
    override fun createFragment(position: Int): Fragment {
        return dataList[position]
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
