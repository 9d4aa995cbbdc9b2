/*
 * Drives a watch firmware repair from server lookup to upload. upgradeCreekWatchFirmware asks the
 * server for a repair-tool record, posts its DFU image URL, then calls downloadFirmware to save
 * the firmware file. It then streams the file through sendFirmwareToWatch to WatchConnectHelper.
 * The view model is moved through downloading, upgrading and then success or failure in that
 * order, and any early failure returns before the later steps.
 */
package com.melnevel.globalapp.more.tool

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.helper.firebase.FirebaseAnalyticsUtils
import com.melnevel.globalapp.core.GetUpdateRepairToolRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.service.watch.WatchConnectHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

class UpdateRepairToolHelper private constructor() {

    companion object {
        /**
         * The constructor is private, so this factory is the only way to get an instance, and each
         * call returns a new one.
         */
        fun create() = UpdateRepairToolHelper()
    }

    private suspend fun downloadFirmware(
        firmwareUrl: String,
        viewModelScope: CoroutineScope
    ): File? {
        // Runs on Dispatchers.IO and yields the saved file, or null if the request fails, the body
        // is missing or the file cannot be created.
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            var mcuFirmwareFile: File? = null
            var tag = ""
            var message = ""
            var timeConsuming = 0L
            val start = System.currentTimeMillis()
            try {
                LogUtils.d("下载线程 ${Thread.currentThread().name}")
                val body =
                    NewApiService.create().downloadFileByUrlSuspend(firmwareUrl)

                if (body.isSuccessful) {
                    timeConsuming = System.currentTimeMillis() - start
                    tag = "OSS下载固件成功"
                    message = "耗时 ${timeConsuming}ms,url=$firmwareUrl"

                    val disposition = body.headers()["content-disposition"]
                    LogUtils.d("disposition = :${disposition}")
                    // Takes the text between filename=" and the last character, so attachment;
                    // filename="fw.bin" gives fw.bin. The offset 10 is the length of filename="
                    // and the end cut assumes the closing quote is the final character.
                    val headerFileName: String? = disposition?.takeIf { it.contains("filename=\"") }?.let {
                        val indexOf = disposition.indexOf("filename=\"")
                        disposition.substring(indexOf + 10, disposition.length - 1)
                    }
                    // These two values only feed the log line; for fw.v2.bin they give fw and v2.
                    val fileName: String? = headerFileName?.split(".")?.get(0)
                    val fileExtension: String? = headerFileName?.split(".")?.getOrNull(1)
                    val fileBytes = body.body()?.bytes()
                    LogUtils.d("fileName = :${fileName}  , fileExtension = :${fileExtension} , fileBytes = :${fileBytes?.size} ")
                    // File(it).name keeps only the last path segment, so ../x/fw.bin becomes
                    // fw.bin; an empty name, . or .. falls back to mcuFirmware.
                    val localFileName: String? = headerFileName
                        ?.let { File(it).name }
                        ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                    val file = File(
                        Utils.getApp().getExternalFilesDir(null),
                        localFileName ?: "mcuFirmware"
                    )
                    // Any existing file with the same name is deleted first; if the body is null
                    // or creation fails, mcuFirmwareFile stays null.
                    if (fileBytes != null && FileUtils.createFileByDeleteOldFile(file)
                    ) {
                        file.writeBytes(fileBytes)
                        LogUtils.d("mcuFirmwareFile: path=${file.path}  , length=${file.length()}")
                        mcuFirmwareFile = file
                    }
                } else {
                    timeConsuming = System.currentTimeMillis() - start
                    tag = "OSS下载固件失败"
                    message = "${timeConsuming}ms,url=$firmwareUrl,code=${body.code()}"
                }
            } catch (e: Exception) {
                LogUtils.d("固件文件下载 Exception : $e")
                message = "${timeConsuming}ms,url=$firmwareUrl," + e.message
                tag = "OSS下载固件失败"
            }
            // Sends exactly one analytics log per call, whether the download succeeded, got an
            // error code or threw.
            FirebaseAnalyticsUtils.uploadLogToServer(tag, message)
            return@withContext mcuFirmwareFile
        }
    }


    /**
     * 发送固件到手表，发出是否升级成功
     */
    private fun sendFirmwareToWatch(
        firmwareFile: File,
        onProgress: ((Int) -> Unit)? = null
    ): Flow<Boolean> {
        return flow {
            // 在后台线程中读取文件
            val fileIntArray = withContext(Dispatchers.Default) {
                // Kotlin bytes are signed, so masking with 0xff turns -1 into 255 and every entry
                // lands in 0 to 255.
                firmwareFile.readBytes().map {
                    it.toInt() and 0xff
                }.toIntArray()
            }
            LogUtils.d("sendFirmwareToDevice name = ${firmwareFile.name}, size = ${fileIntArray.size}")
            val success =
                WatchConnectHelper.instance.firmwareUpgrade("${firmwareFile.name}.ota", fileIntArray) {
                    LogUtils.d("progress = $it")
                    onProgress?.invoke(it)
                }
            emit(success)
        }
    }

    suspend fun upgradeCreekWatchFirmware(
        viewModel: UpdateRepairToolViewModel,
        devName: String,
        macAddress: String,
        deviceId: String,
        viewModelScope: CoroutineScope,
        onProgress: ((Int) -> Unit)? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        // A thrown error and a null data field are handled alike: the not-supported message is
        // posted and nothing is downloaded.
        val repairToolResponse = try {
            NewApiService.getInstance()
                .getRepairToolResponseSuspend(
                    GetUpdateRepairToolRequestBean(
                        devName = devName,
                        deviceId = deviceId,
                        manufactureData = macAddress
                    )
                ).data
        } catch (e: Throwable) {
            LogUtils.d("getRepairToolResponseSuspend onFailure : $e")
            null
        } ?: let {
            viewModel.notSupport.postValue(Utils.getApp().getString(R.string.this_device_is_not_currently_supported))
            return
        }

        // The DFU image URL is posted before the download starts, so it is set even if the later
        // steps fail.
        viewModel.dfuImageUrl.postValue(repairToolResponse.dfuImage)

        viewModel.downloading()
        val file = downloadFirmware(repairToolResponse.firmwareUrl, viewModelScope)
            ?: let {
                viewModel.upgradeFailure()
                return
            }
        viewModel.upgrading()
        // catch only sees errors from reading the file or from firmwareUpgrade; after it runs
        // nothing is emitted, so the collector is skipped. The flow emits a single value, so
        // collectLatest behaves like collect here.
        sendFirmwareToWatch(file, onProgress).catch { e ->
            // 捕获异常
            viewModel.upgradeFailure()
        }.collectLatest {
            LogUtils.d("sendFirmwareToDevice success = $it")
            if (it) {
                viewModel.upgradeSuccess()
                onSuccess?.invoke()
            } else {
                viewModel.upgradeFailure()
            }
        }
    }

}
