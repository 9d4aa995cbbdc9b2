/*
 * Shows a busy-network toast when the view model's flag is set, then clears the flag so it appears
 * once.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.R

internal suspend fun DeviceScanActivity.showNetworkErrorToastIfNeeded() {
    if (viewModel.isShowNetworkError) {
        val message = getString(R.string.network_currently_busy_please_try_again_later)
        message.toast()
        viewModel.isShowNetworkError = false
    }
}
