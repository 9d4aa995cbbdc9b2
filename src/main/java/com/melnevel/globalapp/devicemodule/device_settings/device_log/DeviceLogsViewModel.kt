/*
 * Reads a log from the connected Bluetooth device, zips it, uploads the archive to object storage
 * and then records the upload with the backend, tracking progress in Compose state. On creation it
 * asks the device how many logs it holds, which sets hasDeviceLogs. readDeviceLogsFileAndUpload
 * drives the upload: it sets uploadStatus to uploading and raises isRequesting, reads the log
 * (falling back to the last one read), compresses it, uploads it and registers the returned object
 * name. Every exit path from that coroutine clears isRequesting again.
 */
package com.melnevel.globalapp.devicemodule.device_settings.device_log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.Log
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.more.tool.LogDebugInfo
import com.melnevel.globalapp.util.OssUtil
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.launch

/*
 * describe: 设备日志
 */
class DeviceLogsViewModel : BaseViewModel() {
    /**
     * Values for uploadStatus; it starts at not-uploaded, becomes uploading when an upload begins
     * and ends at success or failed.
     */
    companion object {
        const val UPLOAD_STATUS_NOT_UPLOAD = 0
        const val UPLOAD_STATUS_UPLOADING = 1
        const val UPLOAD_STATUS_UPLOAD_SUCCESS = 2
        const val UPLOAD_STATUS_UPLOAD_FAILED = 3
    }

    /**
     * True only when the device reports a log count that is neither null nor zero.
     */
    var hasDeviceLogs by mutableStateOf(false)

    var uploadStatus by mutableStateOf(UPLOAD_STATUS_NOT_UPLOAD)

    /**
     * The last log read successfully, reused when a later read fails or returns null.
     */
    private var mLogMsg: Log.log_msg? = null

    /**
     * The device log count is read once, when the view model is created; it is not refreshed
     * afterwards.
     */
    init {
        viewModelScope.launch {
            // 判断是否有日志文件
            readDeviceLogsFileNumber()
        }
    }

    /**
     * 将字节数组压缩为zip
     */
    private fun compressByteArrayToZip(byteArray: ByteArray, byteArrayName: String): ByteArray {
        val baos = ByteArrayOutputStream()
        // use closes the zip stream, which finishes the archive, so baos holds a complete zip only
        // after this block ends.
        ZipOutputStream(baos).use { zipOut ->
            val entry = ZipEntry(byteArrayName)
            zipOut.putNextEntry(entry)
            zipOut.write(byteArray)
            zipOut.closeEntry()
        }

        return baos.toByteArray()
    }

    private suspend fun insertDeviceLogToWeb(objectName: String, logName: String): Boolean {
        // With no handler or no device info nothing is sent, and the caller treats this as a
        // failed upload.
        val currBleManagerHandler = currBleManagerHandler ?: return false
        val deviceInfo = currBleManagerHandler.deviceInfo ?: return false

        val debugInfo = LogDebugInfo(
            appVer = com.melnevel.globalapp.util.Utils.getVerName(Utils.getApp()),
            mobileVer = com.melnevel.globalapp.util.Utils.getSystemVersion(),
            mobile = com.melnevel.globalapp.util.Utils.getSystemModel(),
            network = "WiFi",
            resolution = "",
            deviceName = deviceInfo.deviceName,
            fileNames = listOf(logName),
            originalFileNames = listOf(objectName),
            firmwareVersionNumber = deviceInfo.firmwareCode.toString(),
            logType = 1,
        )

        // Success means only that the call did not throw; its return value is not checked.
        val hasSuccessUpload = runCatching {
            NewApiService.getInstance().insertDebugLogSuspend(debugInfo)
        }.isSuccess

        return hasSuccessUpload
    }

    private suspend fun readDeviceLogsFile(): Log.log_msg? {
        // 读取失败时沿用上一次读取到的日志
        return (kotlin.runCatching {
            // A thrown exception or a null result falls through to the cached mLogMsg, so this
            // returns null only when no read has ever succeeded.
            currBleManagerHandler?.manager?.readLog(1)
                ?.await()
        }.getOrNull() ?: mLogMsg).also {
            mLogMsg = it
        }
    }

    private suspend fun readDeviceLogsFileNumber() {
        val currBleManagerHandler = currBleManagerHandler
        // The comparison with true also catches a null handler or manager.
        if (currBleManagerHandler?.manager?.isReady() != true) {
            ToastUtils.showShort(com.melnevel.globalapp.R.string.please_connect_the_device_first)
            return
        }

        // 获取设备的日志数量
        val logNumber = runCatching {
            currBleManagerHandler?.manager?.readLogNumber(1)
                ?.await()?.logNum
        }.getOrNull()

        LogUtils.d("readDeviceLogsFileNumber: logNum = $logNumber")
        // For example, a count of 3 gives true, while 0, a failed read or a null count give false.
        hasDeviceLogs = logNumber != null && logNumber != 0
    }

    private fun uploadFailed() {
        ToastUtils.showShort(com.melnevel.globalapp.R.string.log_file_upload_fail)
        uploadStatus = UPLOAD_STATUS_UPLOAD_FAILED
    }

    fun readDeviceLogsFileAndUpload() {
        val currBleManagerHandler = currBleManagerHandler
        if (currBleManagerHandler?.manager?.isReady() != true) {
            ToastUtils.showShort(com.melnevel.globalapp.R.string.please_connect_the_device_first)
            return
        }

        // Each step in this coroutine suspends in order, and uploadStatus changes to success or
        // failed only at the end.
        viewModelScope.launch {
            uploadStatus = UPLOAD_STATUS_UPLOADING
            isRequesting.postValue(true)
            // 读取设备日志文件
            val logMsg = readDeviceLogsFile()
            LogUtils.d("onReadLog: logMsg = $logMsg")
            val byteArrayLogContent = logMsg?.content
            if (logMsg == null || byteArrayLogContent == null) {
                uploadFailed()
                isRequesting.postValue(false)
                return@launch
            }

            LogUtils.d("onReadLog: logName = ${logMsg.logName} , size = ${byteArrayLogContent.toByteArray().size}")

            val logName = logMsg.logName
            val objectName = runCatching {
                OssUtil.uploadFileToOSSWithTimeout(
                    uploadData = compressByteArrayToZip(
                        byteArrayLogContent.toByteArray(),
                        logName
                    )
                )
            }.let {
                // A failed upload shows the failure toast and status here, and the null that
                // follows stops the flow below.
                if (it.isFailure) {
                    uploadFailed()
                }
                it.getOrNull()
            }

            if (objectName == null) {
                isRequesting.postValue(false)
                return@launch
            }

            // 日志zip的文件名
            val logFileName = logName.replace(".txt", ".zip")
            val hasSuccessUpload = insertDeviceLogToWeb(objectName, logFileName)
            if (hasSuccessUpload) {
                ToastUtils.showShort(com.melnevel.globalapp.R.string.upload_success)
                uploadStatus = UPLOAD_STATUS_UPLOAD_SUCCESS
            } else {
                // Registration failed even though the zip is already in storage.
                uploadFailed()
            }

            isRequesting.postValue(false)
        }
    }
}
