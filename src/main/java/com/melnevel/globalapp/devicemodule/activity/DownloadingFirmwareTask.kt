/*
 * Looks up repair-tool firmware for a device by name and manufacturer data, downloads it to app
 * storage, and starts a DFU update on the given address. The whole chain runs synchronously inside
 * invoke; only the device image load is posted to the UI thread. Beyond the DFU listener, nothing
 * reports a result. An unsuccessful response or an empty firmwareUrl returns silently, and any
 * exception is only printed.
 */
package com.melnevel.globalapp.devicemodule.activity

import coil.load
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GetUpdateRepairToolRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.util.DfuUtils
import java.io.File
import kotlin.io.writeBytes

class DownloadingFirmwareTask(
    private val devName: String,
    private val manufactureData: String,
    private val activity: FirmwareDetectionActivity,
    private val address: String,
) : () -> Unit {

    override fun invoke() {
        try {
            val response = NewApiService.create().getRepairToolResponse(
                GetUpdateRepairToolRequestBean(
                    devName = devName,
                    manufactureData = manufactureData
                )
            ).execute()
            if (response.isSuccessful) {
                // Without a firmware URL there is nothing to flash, so the task ends before
                // touching the UI.
                if (response.body()?.data?.firmwareUrl.isNullOrEmpty()) {
                    return
                }
                // The image load is posted to the UI thread and runs independently of the download
                // below.
                activity.runOnUiThread {
                    // 加载图片
                    val dfuImage = response.body()?.data?.dfuImage
                    if (dfuImage != null) {
                        activity.ivDevice?.load(dfuImage)
                    }
                }
                // 下载固件
                val responseImage = NewApiService.create()
                    .downloadIGS520Firmware(response.body()!!.data.firmwareUrl).execute()
                val dataSize = responseImage.body()?.bytes()
                if (dataSize != null) {
                    // For deviceName X1, the package is saved as X1_update.zip inside an
                    // X1_Firmware folder under the app's external files directory.
                    val file =
                        File(
                            activity.getExternalFilesDir(null)?.absolutePath,
                            "${response.body()!!.data.deviceName}_Firmware"
                        )
                    if (!file.exists() || !file.isDirectory) {
                        file.mkdirs()
                    }
                    val filePath =
                        File(file, "${response.body()!!.data.deviceName}_update.zip")
                    // An old package is removed so each run writes a fresh file.
                    if (filePath.exists()) {
                        filePath.delete()
                    }
                    filePath.createNewFile()
                    filePath.writeBytes(dataSize)
                    LogUtils.d("downloadingFirmware  filePath = ${filePath.path} , dataSize = ${dataSize.size}")
                    //字段处理完成后，调用固件升级
                    DfuUtils.getInstance()
                        ?.setDfuProgressListener(activity, activity.mDfuProgressListener)
                    // startUpdate follows setDfuProgressListener, so activity.mDfuProgressListener
                    // is attached before the update begins.
                    DfuUtils.getInstance()?.startUpdate(
                        activity,
                        address, response.body()!!.data.deviceName,
                        filePath.path
                    )
                }
            }
        } catch (e: Exception) {
            // Failures are only printed; the caller gets no callback and no toast is shown.
            e.printStackTrace()
        }
    }
}
