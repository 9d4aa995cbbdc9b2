/*
 * Ends the refresh layout's refreshing state and shows the no-data layout immediately, without any
 * delay.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

internal suspend fun ActivityListFragment.showNoDataAfterRefreshFinished() {
    binding.refreshLayout.finishRefresh()
    showNoDataLayout()
}
