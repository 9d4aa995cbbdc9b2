/*
 * Suspends until no synced activity file is still uploading, checking every two seconds, then logs
 * each file's final status and whether any download or upload failed or all were uploaded.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.delay

suspend fun DeviceBleManagerHandler.whetherTheSyncedActivitiesAreSuccessful() {
    while (mActivityLists.any { it.fileStatus == ActivityFileStatus.Uploading }){
        delay(2 * 1000)
        LogUtils.d("kai  shi   tong bu 等待...")
    }
    //检查最终结果
    val fileStatusList = mActivityLists.map { it.fileStatus.name }
    val hasDownloadError = mActivityLists.any { it.fileStatus == ActivityFileStatus.DownloadError }
    val hasUploadError = mActivityLists.any { it.fileStatus == ActivityFileStatus.UploadError }
    val allOk = mActivityLists.all { it.fileStatus == ActivityFileStatus.Uploaded }

    // With no activities, all() would give allOk true, so nothing is logged in that case.
    if (fileStatusList.isEmpty()) return

    LogUtils.d("kai  shi   tong bu fileStatusList = ${fileStatusList} ，size = ${fileStatusList.size}")
    LogUtils.d("kai  shi   tong bu hasDownloadError = ${hasDownloadError}, hasUploadError = ${hasUploadError}, allOk = ${allOk}")


}
