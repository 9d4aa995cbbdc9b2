package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.InputUserInfo
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.blelib.utils.FitNative
import com.melnevel.blelib.utils.FitResultCode
import com.melnevel.blelib.utils.FitUtil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.helper.firebase.FirebaseAnalyticsUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UploadActivityByOssV2RequestBean
import com.melnevel.globalapp.core.UploadErrorActivityByOssRequestBean
import com.melnevel.globalapp.core.UserDetailsInfo
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.IgsNetworkUtils
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.data_collection.SynActivityStepName
import com.melnevel.globalapp.util.data_collection.SyncActivityDataCollection
import com.melnevel.globalapp.util.data_collection.SyncActivityStepBean
import com.swallowsonny.convertextlibrary.toHexString
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Reads activity FIT files from the connected device, optionally repairs them and uploads them to
 * OSS and the server, while tracking per-file status.
 */
class DeviceBleManagerHandler {

    companion object {
        // route plan file type map
        val ROUTE_PLAN_FILE_TYPE_MAP = mapOf(
            RoutePlan.ROUTE_PLAN_FILE_TYPE.FIT to ".fit",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.TCX to ".tcx",
            RoutePlan.ROUTE_PLAN_FILE_TYPE.GPX to ".gpx"
        )

    }
    /**
     * Read from other threads while a sync is running.
     */
    @Volatile
    private var deviceInfo: ScannedDevice? = null
    private var userDetailsInfo: UserDetailsInfo? = null
    private var manager: IGPDeviceManager? = null
    private var syncActivityLog: CopyOnWriteArrayList<SyncActivityStepBean>? = null
    @Volatile
    private var firmwareCode = 0
    /**
     * Posts Finish once no activity is left downloading or waiting.
     */
    val syncStatusLiveData = MutableLiveData<TransmissionStatus>()
    // The activity file list in the bike
    private val mActivityLists = mutableListOf<ActivityListBean>()
    private val mutex = Mutex()
    /**
     * Null means not set; only true enables the C library repair.
     */
    var isUseCFix: Boolean? = null  // Is use C library fix parser file
    private var isUserOpenAutoSyncExistRepairFile = false
    var isUserSettingAutoRepairFit = false
    var isOpenDeleteMinFile: Boolean? = null //Do you open remove minute parse file


    /**
     * read activity fit file and upload to cloud
     */
    private suspend fun readActivityFitFileUploadToCloud(activityBean: ActivityListBean) {
        // The mutex serialises reads, so only one activity downloads from the device at a time.
        // The finally block also runs while the lock is held.
        mutex.withLock {
            LogUtils.d("活动上传->读取活动fit文件  ${activityBean.activity.displayTime} ,isCanceled=${activityBean.isCanceled},fileStatus= ${activityBean.fileStatus.name}")
            try {
                // Only files still Waiting are processed, so repeated or late calls for the same
                // activity return without reading it again.
                if (activityBean.fileStatus != ActivityFileStatus.Waiting) {
                    LogUtils.d("读取活动fit文件 已经同步过了    ${activityBean.activity.displayTime} ")
                    return
                }
                if (activityBean.isCanceled) {
                    LogUtils.d("读取活动fit文件 已经取消了    ${activityBean.activity.displayTime} ")
                    return
                }
                // This returns only when the manager reports not ready.
                if (manager?.isReady() == false) {
                    LogUtils.d("读取活动fit文件 已经断开连接了    ${activityBean.activity.displayTime} ")
                    return
                }
                if (getSyncActivityHelper().checkDeviceIsWifiSyncingActivity(this@DeviceBleManagerHandler)) {
                    LogUtils.d("活动上传->读取活动fit文件  设备正在wifi同步活动  ${activityBean.activity.displayTime} ")
                    return
                }
                activityBean.setProgress(0)
                setActivityFitFileStatus(activityBean, ActivityFileStatus.Downloading)
                val localTime = activityBean.activity.localTime
                var lastProgress = 0
                val startTime = System.currentTimeMillis()

                val fitFileData = runCatching {
                    manager?.readActivityFitFile(localTime, activityBean.size) { progress, _ ->
                        if (progress != lastProgress) {
                            lastProgress = progress
                            activityBean.setProgress(progress)
                            setActivityFitFileStatus(activityBean, ActivityFileStatus.Downloading)
                        }
                    }?.setOnCheckDataBytes { checkData ->
                        SyncActivityDataCollection.addLog(
                            this@DeviceBleManagerHandler,
                            SynActivityStepName.ReadActivityFitFile,
                            "checkData ${checkData.toHexString()}"
                        )
                    }?.await()
                }.onSuccess {
                    SyncActivityDataCollection.addLog(
                        this@DeviceBleManagerHandler,
                        SynActivityStepName.ReadActivityFitFile,
                        "成功"
                    )
                    // A successful read resets the reconnect counter.
                    restDisconnectAndReconnectCount()
                }.onFailure { e ->
                    disconnectAndReconnect(e)
                    val reason = if (e is CommandError) e.errorType?.name else e.message
                    SyncActivityDataCollection.addLog(
                        this@DeviceBleManagerHandler,
                        SynActivityStepName.ReadActivityFitFile,
                        "失败 $reason"
                    )
                    SyncActivityDataCollection.reportData(syncActivityLog)
                    // The failure is rethrown after logging. A CommandError is handled by the
                    // outer catch, and any other exception propagates to the caller once finally
                    // has run.
                    throw e
                }.getOrNull()

                val endTime = System.currentTimeMillis()
                // Duration is in seconds. For example, 300 KB read in 1500 ms gives 1.5 s and 200
                // KB/s. A zero duration gives Infinity rather than an exception.
                val downloadDuration = (endTime - startTime) / 1000.0
                // Calculate download speed
                val sizeInKB = activityBean.activity.size
                val downloadSpeed = sizeInKB / downloadDuration
                LogUtils.d("活动上传->同步活动速度 duration= ${downloadDuration.toFloat()}s, size= ${activityBean.activity.size}KB ,speed = ${downloadSpeed.toFloat()} KB/s")


                var rideId = fitFileData!!.fileID
                // The downloaded bytes are kept apart because fitFileContent may be replaced by
                // rebuilt bytes. The original is the file always uploaded to OSS.
                val originalFitFileContent = fitFileData.fitByteArray.toByteArray()
                var fitFileContent = fitFileData.fitByteArray.toByteArray()
                LogUtils.d("活动上传->比较fit大小是否一致  size = ${activityBean.size} ,  同步Size = ${fitFileContent.size}")

                LogUtils.d("活动上传->后台控制是否启用C库fix = ${isUseCFix}")
                var fixCode: Int? = null
                if (isUseCFix == true) {
                    val userInfo = getUserDetailsInfo()
                    // Weight is sent in tenths of a kilogram: the 65 kg default becomes 650.
                    // Defaults are used for each field missing from the user info.
                    val userWeight = (userInfo?.member?.weight?.toInt() ?: 65) * 10
                    val useFtp = userInfo?.member?.ftp ?: 200
                    val gender = userInfo?.member?.gender ?: 1
                    val height = userInfo?.member?.height ?: 175
                    val age = CommonUtils.getAgeByBirthday(userInfo?.member?.birthDate) ?: 24
                    val inputUserInfo = InputUserInfo(userWeight, 100, useFtp, gender, height, age)
                    val birthDate = userInfo?.member?.birthDate
                    LogUtils.d("活动上传->userWeight = $userWeight,useFtp = $useFtp,gender$gender  $birthDate  age=$age")
                    val fixResult = FitNative.rebuildFitByteArray(fitFileContent, inputUserInfo)
                    var code = fixResult.first
                    // Result codes above 8 are folded into 8 before they are matched, logged and
                    // reported. A code that matches no branch falls through and the original bytes
                    // are used unchanged.
                    if (code > 8) {
                        code = 8
                    }
                    fixCode = code
                    val fileSize = fitFileContent.size
                    val fixFileSize = fixResult.second?.size
                    LogUtils.d("活动上传->C库修复结果 fileID = $rideId, fixCode = $code，fileSize = $fileSize, fixFileSize = $fixFileSize")
                    when (code) {
                        // no repair needed
                        FitResultCode.Ok.code, FitResultCode.DataError.code -> {}

                        // repairable: use the rebuilt bytes when the C library returned any
                        FitResultCode.FileException.code,
                        FitResultCode.StructuralError2.code,
                        FitResultCode.StructuralError3.code,
                        FitResultCode.FileExceptionDataError.code,
                        FitResultCode.StructuralError6.code,
                        FitResultCode.StructuralError7.code -> {
                            // If the C library returned no bytes, the original content is kept and
                            // hasBeenFixed stays false, so only the original is uploaded.
                            fixResult.second?.let {
                                fitFileContent = it
                                fitFileData.hasBeenFixed = true
                            }
                        }

                        // The file is marked DownloadError and sent to the server as unrepairable.
                        // Processing still continues with the unrepaired bytes unless they are
                        // empty.
                        FitResultCode.CanNotFix.code,
                        FitResultCode.FileIsEmpty.code,
                        FitResultCode.CLibraryParsingFailed.code,
                        FitResultCode.CLibraryReturnsEmpty.code -> {
                            LogUtils.e("活动上传->Fit 文件错误，修复失败")
                            activityBean.setErrorMsg(Utils.getApp().getString(R.string.fit_parse_failed))
                            setActivityFitFileStatus(activityBean, ActivityFileStatus.DownloadError)
                            uploadTheErrorCannotBeRepairedFileToServer(
                                fitFileContent,
                                code,
                                activityBean.activity.displayTime
                            )
                            if (fitFileContent.isEmpty()) {
                                SyncActivityDataCollection.addLog(
                                    this@DeviceBleManagerHandler,
                                    SynActivityStepName.ReadActivityFitFile,
                                    "失败 0字节",
                                    fixCode
                                )
                                SyncActivityDataCollection.reportData(syncActivityLog)
                                return
                            }
                        }
                    }
                } else if (fitFileContent.isEmpty()) {
                    activityBean.setErrorMsg(Utils.getApp().getString(R.string.fit_parse_failed))
                    setActivityFitFileStatus(activityBean, ActivityFileStatus.DownloadError)
                    return
                }

                // A true result ends processing for this file.
                if (isOpenDeleteMinFile == true){
                    val result = checkActiveFitFileSize(fitFileContent, activityBean)
                    if (result) {
                        return
                    }
                }

                setActivityFitFileStatus(activityBean, ActivityFileStatus.Uploading)
                val isNetwork = IgsNetworkUtils.isAvailable()
                LogUtils.d("活动上传->网络不可用 = $isNetwork")
                // The parser gets its own copy, so the bytes uploaded below are not shared with
                // it.
                val backupData = fitFileContent.copyOf()
                // The activity is stored locally before the network check. Offline it is marked
                // Uploaded with a null server ride id.
                parseFitFileAndUploadToDatabase(backupData, rideId, fitFileData.hasBeenFixed)
                if (!isNetwork) {
                    setActivityFitFileStatus(activityBean, ActivityFileStatus.Uploaded)
                    updateThisActivityInTheDatabase(rideId, null)
                    return
                }

                // the repaired file is only uploaded when the user enabled automatic repair
                val uploadResult = runCatching {
                    // The original is always uploaded. The repaired bytes go only when a fix was
                    // applied and the user enabled automatic repair.
                    val originalFitFileOssID =
                        OssUtil.uploadFileToOSSWithTimeout(fileByte = originalFitFileContent)
                    val repairedFitFileOssID =
                        if (fitFileData.hasBeenFixed && isUserSettingAutoRepairFit) {
                            OssUtil.uploadFileToOSSWithTimeout(fileByte = fitFileContent)
                        } else {
                            null
                        }
                    Pair(originalFitFileOssID, repairedFitFileOssID)
                }
                val exception = uploadResult.exceptionOrNull()
                // Only OssUploadFailureException gets detailed handling here. Any other failure
                // yields a null pair and is caught by the empty-ID check below.
                if (exception is OssUtil.OssUploadFailureException) {
                    val errorType = exception.errorType
                    val errorCode = exception.errorCode
                    val errorMsg = exception.errorMsg
                    val objectName = exception.objectName
                    LogUtils.e("Oss upload----- onUploadFailure---errorType = ${errorType.name} , errorCode = $errorCode")
                    SyncActivityDataCollection.addLog(
                        this@DeviceBleManagerHandler,
                        SynActivityStepName.UploadOssFit,
                        "失败 ${errorType.name} $errorCode $errorMsg $objectName",
                        fixCode
                    )
                    SyncActivityDataCollection.reportData(syncActivityLog)
                    val message = when (errorType) {
                        OssUtil.ErrorType.OssNetworkError, OssUtil.ErrorType.TokenNetworkError ->
                            Utils.getApp().getString(R.string.the_network_condition_is_not_good)

                        else -> Utils.getApp().getString(R.string.sync_fail) + "，" +
                                Utils.getApp().getString(R.string.is_resync)
                    }
                    activityBean.setErrorMsg(message)
                    setActivityFitFileStatus(activityBean, ActivityFileStatus.UploadError)
                    FirebaseAnalyticsUtils.collectOssUploadActivityInfo(
                        "${errorType.name} errorCode:$errorCode",
                        objectName,
                        errorMsg
                    )
                    return
                }

                val (originalFitFileOssID, repairedFitFileOssID) =
                    uploadResult.getOrNull() ?: Pair(null, null)
                // A null or empty OSS ID counts as a network failure, so the server is never
                // called without the original file.
                if (originalFitFileOssID.isNullOrEmpty()) {
                    activityBean.setErrorMsg(Utils.getApp().getString(R.string.the_network_condition_is_not_good))
                    setActivityFitFileStatus(activityBean, ActivityFileStatus.UploadError)
                    return
                }
                LogUtils.d("活动上传->上传文件到oss originalFitFileOssID = $originalFitFileOssID, repairedFitFileOssID = $repairedFitFileOssID")

                if (fitFileData.hasBeenFixed && !isUserSettingAutoRepairFit) {
                    // the file needs repair but the user did not enable automatic repair:
                    // only the original file is reported to the server
                    setActivityFitFileStatus(activityBean, ActivityFileStatus.FileNeedRepair)
                    runCatching {
                        val service = NewApiService.create(120L)
                        // file name time is the file ID shifted back by 8 hours
                        val fileName = FitUtil.convertFitTimeToString(
                            rideId - 28800L,
                            "yyyy-MM-dd-HH-mm-ss"
                        ) + ".fit"
                        val deviceName = deviceInfo?.deviceName ?: ""
                        val firmware = firmwareCode.toString()
                        service.uploadErrorActivityByOss(
                            UploadErrorActivityByOssRequestBean(
                                originalFitFileOssID,
                                fileName,
                                deviceName,
                                firmware
                            )
                        )
                    }.onSuccess {
                        LogUtils.d("活动上传->文件异常但用户未开启自动修复 上传待修复的原始文件成功")
                        // The flag is set only after the server accepted the file awaiting repair.
                        isUserOpenAutoSyncExistRepairFile = true
                    }.onFailure {
                        LogUtils.d("活动上传->文件异常但用户未开启自动修复 上传待修复的原始文件失败 ${it.stackTraceToString()}")
                    }
                    return
                }

                runCatching {
                    val service = NewApiService.create(120L)
                    // file name time is the file ID shifted back by 8 hours
                    val fileName = FitUtil.convertFitTimeToString(
                        rideId - 28800L,
                        "yyyy-MM-dd-HH-mm-ss"
                    ) + ".fit"
                    val deviceName = deviceInfo?.deviceName ?: ""
                    val firmware = firmwareCode.toString()
                    val response = service.uploadActivityByOssV2(
                        UploadActivityByOssV2RequestBean(
                            originalFitFileOssID,
                            repairedFitFileOssID,
                            fileName,
                            deviceName,
                            firmware
                        )
                    )
                    if (!response.isSuccessful) {
                        // A 403 body is parsed as NewCommonResponse, and its code is appended to
                        // "403". For example, body code 12 gives "40312 FitFileErr". The server
                        // message is shown to the user.
                        val errorCode = if (response.code() == 403) {
                            val errorResponse = Gson().fromJson(
                                response.errorBody()?.string(),
                                NewCommonResponse::class.java
                            )
                            val code = "403" + errorResponse.code + " FitFileErr"
                            activityBean.setErrorMsg(errorResponse.message)
                            code
                        } else {
                            val code = response.code().toString()
                            activityBean.setErrorMsg(Utils.getApp().getString(R.string.system_error))
                            code
                        }
                        setActivityFitFileStatus(activityBean, ActivityFileStatus.UploadError)
                        SyncActivityDataCollection.addLog(
                            this@DeviceBleManagerHandler,
                            SynActivityStepName.UploadActivityByOss,
                            "失败 $errorCode",
                            fixCode
                        )
                        SyncActivityDataCollection.reportData(syncActivityLog)
                        if (response.code() != 401) {
                            val errorMessage = "upload err code:$errorCode hasBeenFixed:${fitFileData.hasBeenFixed}"
                            LogUtils.d("活动上传->上传文件到服务起失败 $errorMessage")
                        } else {
                            LogUtils.d("活动上传->上传文件到服务起失败 401")
                        }
                        // This leaves only the runCatching block, so the onFailure below is not
                        // triggered for an HTTP error response.
                        return@runCatching
                    }
                    response.body()?.let {
                        LogUtils.d("活动上传->responseCode = ${it.code}   RideId = ${it.data.rideId}")
                        activityBean.setRideId(it.data.rideId)
                        activityBean.setErrorMsg(null)
                        setActivityFitFileStatus(activityBean, ActivityFileStatus.Uploaded)
                        // The local row is updated with the ride id returned by the server.
                        updateThisActivityInTheDatabase(rideId, it.data.rideId.toLong())
                        SyncActivityDataCollection.addLog(
                            this@DeviceBleManagerHandler,
                            SynActivityStepName.UploadActivityByOss,
                            "成功(流程成功)",
                            fixCode
                        )
                        SyncActivityDataCollection.reportData(syncActivityLog)
                    }
                }.onFailure { e ->
                    LogUtils.d("uploadActivityByOss  网络错误 ${e.message}")
                    activityBean.setErrorMsg(Utils.getApp().getString(R.string.the_network_condition_is_not_good))
                    setActivityFitFileStatus(activityBean, ActivityFileStatus.UploadError)
                    // The failure log and report are sent on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        SyncActivityDataCollection.addLog(
                            this@DeviceBleManagerHandler,
                            SynActivityStepName.UploadActivityByOss,
                            "失败 ${e.message}",
                            fixCode
                        )
                        SyncActivityDataCollection.reportData(syncActivityLog)
                    }
                }
            } catch (e: CommandError) {
                LogUtils.d("同步活动 CommandError  ${e.errorType?.name} , ${e.checkData?.toHexString()}")
                activityBean.setErrorMsg(Utils.getApp().getString(R.string.request_time_out_please_try_again))
                setActivityFitFileStatus(activityBean, ActivityFileStatus.DownloadError)
                // A device command error marks the file DownloadError and clears its current-read
                // state.
                removeIsCurReadData(activityBean)
            } finally {
                // This finally block runs on every early return above as well as on errors, so
                // each processed file re-checks the list. Finish is posted only when no file is
                // still Downloading or Waiting; files in Uploading do not hold it back. postValue
                // is used because this may run off the main thread.
                val uploadingProcess = mActivityLists.any {
                    it.fileStatus == ActivityFileStatus.Downloading || it.fileStatus == ActivityFileStatus.Waiting
                }
                if (!uploadingProcess) {
                    syncStatusLiveData.postValue(TransmissionStatus.Finish)
                    removeAllIsCurReadData()
                }
            }
        }
    }

}
