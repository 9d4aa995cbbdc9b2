/*
 * Downloads a file by URL through NewApiService, names it from the content-disposition header and
 * saves it in the app cache directory, returning the saved path. A failed response, a missing
 * body, failed file creation or any thrown exception gives null.
 */
package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService

import java.io.File

object AdFileDownloader: suspend (String)-> String? {
    override suspend fun invoke(fileUrl: String): String? {
        return runCatching {
            val response = NewApiService.getInstance().downloadFileByUrlSuspend(fileUrl)
            if (response.isSuccessful) {
                val disposition = response.headers()["content-disposition"]
                LogUtils.e("disposition = :$disposition")
                // For attachment; filename="ad.mp4" the name starts 22 characters in and stops
                // before the final quote, giving ad.mp4.
                val fileName = disposition?.substring(disposition.indexOf("filename=\"") + "filename=\"".length, disposition.length - 1)
                val fileFlagName = fileName?.split(".")?.get(0)
                // A name without a dot makes get(1) throw, and runCatching turns that into a null
                // result.
                val fileExtension = fileName?.split(".")?.get(1)
                val fileBytes = response.body()?.bytes()
                LogUtils.e("fileName = :$fileFlagName  , fileExtension = :$fileExtension , fileBytes = :${fileBytes?.size} ")
                // plainFileName keeps only the last path segment, so the file stays inside
                // cacheDir; LanguagePack is used when no name is available.
                val file = File(Utils.getApp().cacheDir, fileName?.let { plainFileName(it) } ?: "LanguagePack")
                // Any existing file of the same name is replaced first, and if that fails the
                // result is null.
                if (fileBytes != null && FileUtils.createFileByDeleteOldFile(file)){
                    file.writeBytes(fileBytes)
                    LogUtils.e("downLoadFile: path=${file.path}  , length=${file.length()}")
                    file.path
                }else null
            } else null
        }.onFailure {
            LogUtils.d("downLoadADFile error = ${it.stackTraceToString()}")
        }.getOrNull()
    }

    private fun plainFileName(name: String): String? {
        val baseName = File(name).name
        return if (baseName.isEmpty() || baseName == "." || baseName == "..") null else baseName
    }
}
