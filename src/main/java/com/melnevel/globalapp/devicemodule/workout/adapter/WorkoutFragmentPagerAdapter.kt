package com.melnevel.globalapp.devicemodule.workout.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class WorkoutFragmentPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: List<() -> Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Builds a new fragment from the factory at this position, so list order is page order.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]()
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
