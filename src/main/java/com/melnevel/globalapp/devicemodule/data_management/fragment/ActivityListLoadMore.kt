/*
 * Loads the next page of the activity list when the user pulls up, passing true to
 * readActivityList. In edit mode or during a sync, it closes the load-more indicator at once
 * without loading. Otherwise it reads the list, closes the indicator, shows a toast when no more
 * data came back, and refreshes the host's button state.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import android.widget.Toast

import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.data_management.DataManagementActivity
import com.melnevel.globalapp.devicemodule.data_management.DataManagementViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

suspend fun loadMoreActivityList(
    fragment: ActivityListFragment,
    refreshLayout: SmartRefreshLayout,
) {
    if (fragment.viewModel!!.isEditStatus) {
        refreshLayout.finishLoadMore(0)
        return
    }

    if (fragment.viewModel?.isSynchronizingActivity == true) {
        refreshLayout.finishLoadMore(0)
        return
    }

    val listStatus = fragment.viewModel?.readActivityList(true)
    // The indicator is closed only after the suspending read returns, whatever status it gave.
    refreshLayout.finishLoadMore()
    if (listStatus == DataManagementViewModel.LoadDataStatus.NotData) {
        Toast.makeText(
            fragment.activity,
            R.string.list_no_more_data, Toast.LENGTH_SHORT
        ).show()
    }
    try {
        ((fragment.activity) as DataManagementActivity).checkButtonStatus()
    } catch (t: Throwable) {
        // The host may be gone or not a DataManagementActivity; nothing to update then.
    }
}
