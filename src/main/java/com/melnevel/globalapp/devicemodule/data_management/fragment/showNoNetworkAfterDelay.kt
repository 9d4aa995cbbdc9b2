/*
 * Waits half a second, ends the refresh layout's refreshing state, then shows the no-network
 * layout.
 */
package com.melnevel.globalapp.devicemodule.data_management.fragment

import kotlinx.coroutines.delay

internal suspend fun ActivityListFragment.showNoNetworkAfterDelay() {
    delay(500)
    binding.refreshLayout.finishRefresh()
    showNoNetworkLayout()
}
