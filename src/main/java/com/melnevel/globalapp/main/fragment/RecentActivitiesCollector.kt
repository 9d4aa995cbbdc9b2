/*
 * Renders a successful recent-activities result into the home fragment. An empty list shows the
 * no-activity placeholder and hides the list. Otherwise the collector sets the title from the
 * first item, shows at most two items in the list, and routes item clicks to the main activity's
 * sports detail screen. Failed results, and results that arrive while the fragment has no
 * activity, are ignored.
 */
package com.melnevel.globalapp.main.fragment

import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.analytics.PageSourceManager
import com.melnevel.globalapp.core.RecentActivityBean
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.adapter.MainActivityAdapter
import com.melnevel.globalapp.uic.ScrollLinearLayoutManager
import kotlinx.coroutines.flow.FlowCollector

class RecentActivitiesCollector(private val fragment: HomeFragment) : FlowCollector<Result<List<RecentActivityBean>>> {

    override suspend fun emit(value: Result<List<RecentActivityBean>>) {
        if (value.isSuccess) {
            val activities = value.getOrNull()!!
            fragment.activity?.let {
                // The empty branch leaves the title text as it was.
                if (activities.isEmpty()) {
                    fragment.binding.rlNoActivity.visibility = View.VISIBLE
                    fragment.binding.recentActivitiesList.visibility = View.GONE
                } else {
                    fragment.binding.rlNoActivity.visibility = View.GONE
                    // The title uses example_sports only when the first item's isOfficial is true;
                    // false or null selects latest_sports.
                    fragment.binding.tvActivityTitle.text = if (activities.firstOrNull()?.isOfficial ==true) fragment.getString(R.string.example_sports) else fragment.getString(R.string.latest_sports)
                    // With five activities, the adapter receives only items 0 and 1.
                    val homeActivitiesAdapter = MainActivityAdapter(activities.take(2)).apply {
                        setOnItemClickListener(object : MainActivityAdapter.OnItemClick {
                            override fun onItemClick(position: Int) {
                                EventTracker.trackEvent(
                                    eventName = EventConstants.HOME_SPORTS_RECORD_CLICK
                                )
                                // The page source is recorded before the jump, so the detail
                                // screen opens with "首页" as its source.
                                PageSourceManager.recordPageSource("首页")
                                // The position indexes the full list; because the adapter holds
                                // its first two items, positions 0 and 1 resolve to the same
                                // beans.
                                val bean = activities[position]
                                (it as? MainActivity)?.onJumpToSportsDetailActivity(bean.rideID, bean.fitId)
                            }
                        })
                    }

                    // The layout manager and adapter are rebuilt on every non-empty emission
                    // rather than updated in place.
                    fragment.binding.recentActivitiesList.apply {
                        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                        setHasFixedSize(true)
                        val linearLayoutManager = ScrollLinearLayoutManager(fragment.requireContext())
                        linearLayoutManager.setScrollEnable(false)
                        layoutManager = linearLayoutManager
                        adapter = homeActivitiesAdapter
                        isNestedScrollingEnabled = true
                        // The list is made visible only after its adapter is set; the empty branch
                        // hides it again.
                        visibility = View.VISIBLE

                    }

                }
            }
        }
    }
}
