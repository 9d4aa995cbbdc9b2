/*
 * Five seconds after DFU completes, this asks the BLE handler to reconnect, then closes the
 * loading dialog and finishes the activity.
 */
package com.melnevel.globalapp.devicemodule.activity

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun FirmwareDetectionActivity.reconnectAfterDfuCompleted(){
    // lifecycleScope runs this on the main thread and cancels it if the activity is destroyed
    // during the delay; in that case neither the reconnect nor finish happens.
    lifecycleScope.launch {
        delay(5000L)
        // A null handler skips the reconnect, but the dialog is still dismissed and the activity
        // still finishes.
        mBleManagerHandler?.reconnectDeviceAfterDeviceDisconnected()
        LogUtils.d("activityTransmissionStatus  升级完成后重新连接----------")
        if (mLoadingDialog?.isShowing==true){
            mLoadingDialog?.dismiss()
        }
        finish()
    }
}
