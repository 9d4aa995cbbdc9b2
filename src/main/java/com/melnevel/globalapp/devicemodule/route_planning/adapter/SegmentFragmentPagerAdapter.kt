/*
 * Supplies a ViewPager2 with three segment-list pages (hot, mine and collected, in that order) and
 * keeps the created fragments in array.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melnevel.globalapp.segment.list.CollectedSegmentFragment
import com.melnevel.globalapp.segment.list.HotSegmentFragment
import com.melnevel.globalapp.segment.list.MySegmentFragment

class SegmentFragmentPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Indexed by page position. The first createFragment call fills all three slots at once,
     * whatever position was asked for.
     */
    val array = arrayListOf<Fragment>()

    override fun getItemCount(): Int {
        // Fixed at three, matching the three slots that array holds.
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // The three pages are created on first use; a page asked for again gets a new instance
        if (array.size <= 0) {
            array.add(HotSegmentFragment.newInstance())
            array.add(MySegmentFragment.newInstance())
            array.add(CollectedSegmentFragment.newInstance())
        } else {
            array[position] = when (position) {
                0 -> HotSegmentFragment.newInstance()
                1 -> MySegmentFragment.newInstance()
                else -> CollectedSegmentFragment.newInstance()
            }
        }
        // On the first call this returns the freshly added fragment for the requested position;
        // for example, position 2 gets the CollectedSegmentFragment.
        return array[position]
    }
}
