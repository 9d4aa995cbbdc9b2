/*
 * Closes the scan screen whenever the shared Bluetooth state flag reads false.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.runtime.MutableState

internal fun DeviceScanActivity.finishIfBleDisabled(bleStatus: MutableState<Boolean>) {
    if (!bleStatus.value) {
        finish()
    }
}
