/*
 * Downloads a firmware file, saves it in the app's external files directory, and returns that
 * file, or null when nothing was saved. The file name comes from the content-disposition header,
 * or a fixed default when there is none, and any older file at that path is replaced. After the
 * attempt, an analytics event with the elapsed time and the URL is uploaded.
 */
package com.melnevel.globalapp.devicemodule.firmware_update

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.helper.firebase.FirebaseAnalyticsUtils
import com.melnevel.globalapp.core.NewApiService
import java.io.File

suspend fun downloadFirmwareFile(url: String): File? {
    var result: File? = null
    var eventTypes = ""
    var description = ""
    val logUploadUrl=url
    val start = System.currentTimeMillis()
    var takes = 0L
    try {
        LogUtils.d("下载线程 ${Thread.currentThread().name}")
        val apiService = NewApiService.create()
        val response = apiService.downloadFileByUrlSuspend(url)
        if (response.isSuccessful) {
            eventTypes = "OSS下载固件成功"
            takes = System.currentTimeMillis() - start
            description = "耗时 ${takes}ms,url=$logUploadUrl"
            val disposition = response.headers()["content-disposition"]
            LogUtils.d("disposition = :$disposition")
            // Example: attachment; filename="fw.bin" leaves fw.bin" after the marker, and dropLast
            // removes the closing quote. This assumes the quote is the header's last character.
            // Without the marker, the name is null.
            val fileName = disposition?.takeIf { it.contains("filename=\"") }
                ?.substringAfter("filename=\"")
                ?.dropLast(1)
            val fileNamePrefix = fileName?.split(".")?.get(0)
            val fileExtension = fileName?.split(".")?.getOrNull(1)
            val fileBytes = response.body()?.bytes()
            LogUtils.d("fileName = :$fileNamePrefix  , fileExtension = :$fileExtension , fileBytes = :${fileBytes?.size} ")
            // Keep only the last path segment so the header cannot point outside the files dir
            val mcuFirmwareFile = File(
                Utils.getApp().getExternalFilesDir(null),
                fileName?.let { File(it).name } ?: "mcuFirmware"
            )
            // Nothing is written, and null is returned, when the body is missing or the old file
            // cannot be replaced.
            if (fileBytes != null && FileUtils.createFileByDeleteOldFile(mcuFirmwareFile)) {
                mcuFirmwareFile.writeBytes(fileBytes)
                result = mcuFirmwareFile
                LogUtils.d("mcuFirmwareFile: path=${mcuFirmwareFile.path}  , length=${mcuFirmwareFile.length()}")
            }
        }

    } catch (e: Exception) {
        LogUtils.d("固件文件下载 Exception : $e")
        eventTypes = "OSS下载固件失败"
        // takes is only set once a successful response arrives, so an exception thrown before that
        // logs 0ms.
        description = "${takes}ms,url=$logUploadUrl,${e.message}"
    }
    FirebaseAnalyticsUtils.uploadLogToServer(eventTypes,description)
    return result
}
