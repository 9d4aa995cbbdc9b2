/*
 * Saves a downloaded ephemeris file from a Retrofit response into the app's external files
 * directory and reports where it landed. The body is read fully into memory and written over any
 * existing file of the same name. The resulting path and length are then copied into the returned
 * bean. Failures never throw: they are logged, and the bean comes back without those fields set.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.watch.bean.EphemerisFileBean
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Response

internal fun downloadEphemerisFile(
    response: Response<ResponseBody>,
    isOfferLine: Boolean
): EphemerisFileBean {
    val ephemerisFileBean = EphemerisFileBean()
    try {
        // Network reads and disk writes here block whichever thread calls this function.
        LogUtils.d("downloadEphemeris 下载线程 " + Thread.currentThread().name)
        if (response.isSuccessful) {
            // The header is only logged; the saved file name depends solely on isOfferLine.
            val disposition = response.headers()["content-disposition"]
            LogUtils.d(" downloadEphemeris disposition = :$disposition")
            // With isOfferLine true the file is Ephemeris.gnss; with false it becomes
            // offlineEphemeris.agnss.
            var fileName = "Ephemeris"
            var fileExtension = "gnss"
            if (!isOfferLine) { //Off-line module information
                fileName = "offlineEphemeris"
                fileExtension = "agnss"
            }
            // bytes() loads the whole body into memory and consumes it, so the body can be read
            // only once.
            val fileBytes = response.body()?.bytes()
            LogUtils.d("downloadEphemeris fileName = :$fileName  , fileExtension = :$fileExtension , fileBytes = :${fileBytes?.size} ")
            val file = File(Utils.getApp().getExternalFilesDir(null), "$fileName.$fileExtension")
            // Nothing is written when the body is null or the old file cannot be replaced, leaving
            // filePath and fileSize unset.
            if (fileBytes != null && FileUtils.createFileByDeleteOldFile(file)) {
                file.writeBytes(fileBytes)
                LogUtils.d("downloadEphemeris: path=${file.path}  , length=${file.length()}")
                ephemerisFileBean.filePath = file.path
                ephemerisFileBean.fileSize = file.length()
            }
        }
    } catch (e: Exception) {
        LogUtils.d("downloadEphemeris 在线星历文件下载失败 Exception : $e")
    }
    return ephemerisFileBean
}
