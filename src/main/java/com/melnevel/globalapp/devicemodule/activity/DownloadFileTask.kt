/*
 * Downloads a file synchronously from fileUrl, saves it under the activity's bleFirmwareSaveDir,
 * and reports the outcome through one of two callbacks. invoke blocks on the network call, so it
 * has to be run off the main thread. A null body, null bytes or a thrown exception each end in
 * onDownloadFail, and onDownloadSuccess is called only after the bytes are written.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import java.io.File
import kotlin.io.writeBytes

class DownloadFileTask(
    private val fileUrl: String,
    private val onDownloadFail: () -> Unit,
    private val activity: FirmwareDetectionActivity,
    private val onDownloadSuccess: (File) -> Unit,
) : () -> Unit {
    override fun invoke() {
        try {
            val call = NewApiService.create().downloadIGS520Firmware(fileUrl)
            // 请求接口
            val response = call.execute()
            val body = response.body()
            if (body != null) {
                val dataSize: ByteArray? = body.bytes()
                if (dataSize != null) {
                    // The file name is the text after the last slash. For a/b/fw.zip, lastIndexOf
                    // gives 3 and plus 1 gives 4, so the name is fw.zip. With no slash, -1 plus 1
                    // is 0 and the whole URL becomes the name.
                    val file =
                        File(
                            activity.bleFirmwareSaveDir,
                            fileUrl.substring(
                                fileUrl.lastIndexOf("/")
                                    .plus(1)
                            ))
                    // A leftover file with the same name is removed first, so the saved copy holds
                    // only this download.
                    if (file.exists()) {
                        file.delete()
                    }
                    file.createNewFile()
                    file.writeBytes(dataSize)
                    LogUtils.d("upgradeByDFU1  dataSize = ${dataSize.size}")
                    LogUtils.d("upgradeByDFU  filePath = ${file.path} , dataSize = ${dataSize.size}")
                    onDownloadSuccess(file)
                } else {
                    onDownloadFail()
                }
            } else {
                onDownloadFail()
            }
        } catch (ignored: Exception) {
            // Exceptions thrown inside onDownloadSuccess land here too, so onDownloadFail can run
            // after the success callback has started.
            onDownloadFail()
        }
    }

}
