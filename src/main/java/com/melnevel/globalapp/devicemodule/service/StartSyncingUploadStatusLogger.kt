/*
 * Writes a debug log entry that carries the isUploaded flag passed to invoke.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.common.LogUtils

internal class StartSyncingUploadStatusLogger() {
    suspend operator fun invoke(isUploaded: Boolean) {
        LogUtils.d("码表传感器上传到服务器-> $isUploaded")
    }
}
