/*
 * Sends one trace log to the backend about an original FIT file uploaded to OSS. It pairs the
 * repaired file's size and object name with the original's, and adds the user, app version and
 * device details.
 */
package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.AppUtils
import com.melnevel.globalapp.core.CollectOssUploadActivityInfoRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import kotlinx.coroutines.CoroutineScope

internal class UploadOriginalFileTraceLogger(
    private val handler: DeviceBleManagerHandler,
    private val hasBeenFixed: Boolean,
    private val fileName: String,
    private val fixedFitFileSize: Int,
    private val fixedObjectName: String,
    private val originalFitFileByteArray: ByteArray,
    private val objectName: String,
    private val errorType: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            // runCatching swallows any exception from building or sending the request, so a failed
            // trace never reaches the caller.
            NewApiService.getInstance()
                .addTraceLog(
                    CollectOssUploadActivityInfoRequestBean(
                        UserIdentity().userId,
                        "Fit原始文件上传到OSS",
                        "srv_v13,Android",
                        AppUtils.getAppVersionName(),
                        0.0,
                        0.0,
                        "${handler.deviceInfo?.deviceName?.replace("iGS", "")},${handler.firmwareCode}",
                        "$fileName(修复的：size=${fixedFitFileSize},$fixedObjectName ;原始：size=${originalFitFileByteArray.size},$objectName)",
                        errorMsg = errorType.replace(" hasBeenFixed:${hasBeenFixed}", ""),
                        hasBeenFixed = hasBeenFixed.toString()
                    )
                )
        }
    }
}
