/*
 * Reacts to Paging load states for the search list. A settled refresh hides the network-error and
 * no-data layouts and sets the list opacity to 1. A loading refresh only logs, and an error picks
 * which no-data page the activity shows.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityRoadBookSearchBinding
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError

internal class RoadBookSearchActivityLoadStateObserver(
    private val binding: ActivityRoadBookSearchBinding,
    private val activity: RoadBookSearchActivity,
) : (CombinedLoadStates) -> Unit {
    override fun invoke(it: CombinedLoadStates) {
        // Branches are tried in order, so a NotLoading or Loading refresh takes precedence over an
        // append error.
        when {
            it.refresh is LoadState.NotLoading -> {
                LogUtils.e("LoadState---NotLoading")
                binding.flNetworkError.visibility = View.GONE
                binding.noDataLayout.visibility = View.GONE
                binding.rvData.alpha = 1f
            }
            it.refresh is LoadState.Loading -> {
                LogUtils.e("LoadState---Loading")
            }
            it.append is LoadState.Error || it.refresh is LoadState.Error -> {
                LogUtils.e("LoadState---Error")
                // A refresh that fails with NoDataError shows the default no-data page, and other
                // errors call showNoDataPage(false).
                if ((it.refresh as LoadState.Error).error is NoDataError &&
                    it.refresh is LoadState.Error
                ) {
                    activity.showNoDataPage()
                } else {
                    activity.showNoDataPage(false)
                }
            }
        }
    }
}
