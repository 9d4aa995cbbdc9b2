/*
 * Shows an unsupported-device toast when the view model's flag is set, then clears it so it
 * appears once.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import com.melnevel.globalapp.R

internal suspend fun DeviceScanActivity.showUnsupportedToastIfNeeded() {
    if (viewModel.isShowUnsupported) {
        val message = getString(R.string.this_device_is_not_currently_supported)
        message.toast()
        viewModel.isShowUnsupported = false
    }
}
