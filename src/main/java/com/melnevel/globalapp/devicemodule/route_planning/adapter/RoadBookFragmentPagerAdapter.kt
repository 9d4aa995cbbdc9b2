/*
 * Supplies the three road book tabs of a ViewPager2: position 0 is hot, 1 is the user's own list
 * and 2 is collected. isFormSportsDetails is passed only to the user's list fragment. Each created
 * fragment is also kept in array at its position.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melnevel.globalapp.devicemodule.route_planning.fragment.CollectedRoadBookFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.HotRoadBookFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.MyRoadBookListFragment

class RoadBookFragmentPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val isFormSportsDetails: Boolean = false /* 是否是运动详情*/
) : FragmentStateAdapter(fragmentActivity) {

    val array = arrayListOf<Fragment>()

    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment {
        // The first call fills all three slots and returns the requested one; later calls replace
        // only that slot with a new instance, so recreating position 2 swaps in a fresh collected
        // fragment.
        if (array.isEmpty()) {
            array.add(HotRoadBookFragment.newInstance())//0
            array.add(MyRoadBookListFragment.newInstance(isFormSportsDetails))//1
            array.add(CollectedRoadBookFragment.newInstance())//2
        } else {
            array[position] = when (position) {
                0 -> HotRoadBookFragment.newInstance()
                1 -> MyRoadBookListFragment.newInstance(isFormSportsDetails)
                else -> CollectedRoadBookFragment.newInstance()
            }
        }
        return array[position]
    }
}
