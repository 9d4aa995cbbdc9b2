/*
 * Three seconds after DFU completes, this asks the BLE handler to disconnect, then closes the
 * screen through DfuCompletedDisconnectCallback.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun FirmwareDetectionActivity.disconnectAfterDfuCompleted(){
    lifecycleScope.launch {
        delay(3000L)
        // 第一个参数使用默认值 (the phone's bond is kept)
        mBleManagerHandler?.disconnectDevice(false) {
            DfuCompletedDisconnectCallback(this@disconnectAfterDfuCompleted).invoke(it)
        }
    }
}
