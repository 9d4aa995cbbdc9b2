package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Log
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UploadTheErrorFileRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.OssUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

// This file shows part 19 of 32 of the DeviceBleManagerHandler class: the device log upload,
// the original and error file uploads to OSS and the server, and the synced-activities timeout check.
// Members used here but declared in other parts:
//   ROUTE_PLAN_FILE_TYPE_MAP: Map<RoutePlan.ROUTE_PLAN_FILE_TYPE, String>
//   fun getDeviceInfo(): ScannedDevice?
//   fun getFirmwareCode(): Int
class DeviceBleManagerHandler {

    /**
     * Volatile so coroutines on IO and Default threads see the latest device assigned.
     */
    @Volatile
    private var deviceInfo: ScannedDevice? = null
    private var uploadCount = 0
    private var manager: IGPDeviceManager? = null
    private var handlerMainScope: CoroutineScope = MainScope()

    /**
     *  上传设备日志到服务器
     */
    private suspend fun uploadDevLogToServer() {
        LogUtils.e("ready to uploadDevLogToServer")
        val userInfo = UserIdentity().getUserInformation()
        // Logs are uploaded only for devices named in the user's comma-separated deviceName list;
        // a missing user or list ends here.
        val deviceNameList = userInfo?.deviceName?.split(",") ?: return
        LogUtils.e("uploadDevLogToServer deviceNameList = $deviceNameList")
        // A null deviceInfo name never matches, so nothing is uploaded.
        if (deviceNameList.contains(deviceInfo?.deviceName)) {
            val devPb = deviceInfo?.devPbBean
            val isSupportDeviceLog =
                devPb?.functionTypeListList?.contains(DeviceInformation.FunctionType.UPLOAD_LOG_MODULE) == true
            LogUtils.d("uploadDevLogToServer supportUploadLog = $isSupportDeviceLog")
            if (!isSupportDeviceLog) {
                // 当前设备不支持设备日志上传功能
                return
            }

            // A failed or null log-count read counts as no logs, the same as a count of 0.
            val logSize = runCatching {
                (manager?.readLogNumber()?.await() as Log.log_msg?)?.logNum
            }.getOrNull()
            if (logSize == null || logSize == 0) return
            LogUtils.e("uploadDevLogToServer logNum = $logSize")
            // One runCatching wraps the whole loop, so the first failing read skips all remaining
            // logs without reporting.
            runCatching {
                // Logs are read one at a time, each awaited before the next; uploads run
                // concurrently through OSS callbacks.
                repeat(logSize) {
                    val logBean = manager?.readLog()?.await() as Log.log_msg?
                    if (logBean != null && logBean.content != null) {
                        LogUtils.e("onReadLog: logName = ${logBean.logName} , size = ${logBean.content.toByteArray().size}")
                        // 将日志上传到服务器OSS
                        OssUtil.uploadFile2(
                            logBean.content.toByteArray(),
                            DevLogUploadListener(this@DeviceBleManagerHandler, logBean, logSize)
                        )
                    } else {
                        // Entries with no content are still counted in uploadCount, next to the
                        // uploads handed logSize through DevLogUploadListener.
                        uploadCount += 1
                    }
                }
            }
        }
    }

    /**
     * 用户上传原始 FIT 文件的OSS地址
     */
    private fun uploadOriginalFileToOSS(
        originalFitFileByteArray: ByteArray,
        newFitObjectName: String,
        originalFitObjectName: String,
        errorType: String,
        hadBeenFixed: Boolean,
        newLength: Int
    ) {
        LogUtils.d("uploadOriginalFileToOSS fitByteArray = ${originalFitFileByteArray.size}")
        OssUtil.uploadFile2(
            originalFitFileByteArray,
            object : OssUtil.OnUploadListener2 {
                // An OSS failure is dropped here: no server record is made for the original file.
                override fun onUploadFailure(
                    errorType: OssUtil.ErrorType,
                    code: Int,
                    errorMsg: String,
                    ossFilePath: String
                ) {}

                override fun onUploadSuccess(originalFileName: String) {
                    // A fresh MainScope on IO, not handlerMainScope, so this work is not tied to
                    // that scope.
                    MainScope().launch(Dispatchers.IO) {
                        uploadOriginalFileSuccess(
                            hadBeenFixed,
                            newFitObjectName,
                            newLength,
                            originalFitObjectName,
                            originalFitFileByteArray,
                            originalFileName,
                            errorType
                        )
                    }
                }
            })
    }

    /**
     * 将 FIT 文件存在错误且无法修复的文件上传到服务器
     */
    private fun uploadTheErrorCannotBeRepairedFileToServer(
        fitByteArray: ByteArray,
        fixReturnCode: Int,
        fileName: String
    ) {
        LogUtils.d("将错误无法修复文件上传到后台  ${fitByteArray.size}, fixReturnCode = $fixReturnCode , fileName = $fileName")
        // An empty file skips OSS and is reported with the default originalFileName.
        if (fitByteArray.isEmpty()) {
            uploadTheErrorFileToServer(fitByteArray, fixReturnCode, fileName)
            return
        }
        // 用户上传原始 FIT 文件的OSS地址
        OssUtil.uploadFile2(
            fitByteArray,
            object : OssUtil.OnUploadListener2 {
                override fun onUploadFailure(
                    errorType: OssUtil.ErrorType,
                    code: Int,
                    errorMsg: String,
                    ossFilePath: String
                ) {
                    // On failure the server still gets a record, with the OSS path and error
                    // message in the originalFileName field.
                    uploadTheErrorFileToServer(
                        fitByteArray,
                        fixReturnCode,
                        fileName,
                        "$ossFilePath  errorMsg= $errorMsg"
                    )
                }

                override fun onUploadSuccess(originalFileName: String) {
                    uploadTheErrorFileToServer(
                        fitByteArray,
                        fixReturnCode,
                        fileName,
                        originalFileName
                    )
                }

            })
    }

    /**
     * 将 FIT 文件存在错误且无法修复的文件上传到服务器
     */
    private fun uploadTheErrorFileToServer(
        fitByteArray: ByteArray,
        fixReturnCode: Int,
        fileName: String,
        originalFileName: String = ""
    ) {
        MainScope().launch(Dispatchers.IO) {
            // Request failures are swallowed; only success is logged.
            runCatching {
                val requestBean = UploadTheErrorFileRequestBean(
                    getDeviceInfo()?.deviceName, getDeviceInfo()?.firmwareCode?.toString(),
                    originalFileName = originalFileName, fixReturnCode = fixReturnCode.toString(),
                    historyFileName = fileName, originalFileLength = fitByteArray.size.toString()
                )
                LogUtils.d("将错误无法修复文件上传到后台  requestBean :$requestBean")
                NewApiService.getInstance().uploadTheErrorFile(requestBean)
            }.onSuccess {
                LogUtils.d("将错误无法修复文件上传到后台  onSuccess :${it.data}")
            }
        }
    }

    /**
     * 检查同步活动是否成功
     */
    private fun whetherTheSyncedActivitiesAreSuccessful() {
        handlerMainScope.launch(Dispatchers.Default) {
            // After 15000 ms (15 s) the check is cancelled with TimeoutCancellationException,
            // which launch treats as cancellation, not a crash.
            withTimeout(15000L) {
                syncedActivitiesCheck()
            }
        }
    }

}
