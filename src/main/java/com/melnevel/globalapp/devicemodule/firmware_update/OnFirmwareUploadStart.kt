/*
 * Logs the upload start and puts the screen into state 1.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.melnevel.globalapp.common.LogUtils

suspend fun UpdateFirmwareActivity.onFirmwareUploadStart() {
    LogUtils.d("onStart")
    startStates(1)
}
