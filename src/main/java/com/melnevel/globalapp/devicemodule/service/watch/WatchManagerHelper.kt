/*
 * Wraps the callback-based CreekManager watch API in suspend functions and exposes sync and
 * recovery state as LiveData. Most queries follow one pattern: suspendCancellableCoroutine bridges
 * a success or failure callback, and withTimeoutOrNull bounds the wait so that a missing reply
 * becomes null. Sync status lives in the LiveData owned by DeviceBleManagerHandler, which sync,
 * setWatchSyncState, getSyncState and isSyncing all write or read. The ephemeris setters first
 * check the manager and the cached user location, then fetch a response through NewApiService,
 * download the file on the IO dispatcher and hand an EphemerisModel to the watch. The user profile
 * and heart rate zones are pushed from the handler's user details in calls that do not wait for a
 * reply.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.creeksdk.model.ActivityModel
import com.melnevel.globalapp.creeksdk.model.BaseModel
import com.melnevel.globalapp.creeksdk.model.EphemerisModel
import com.melnevel.globalapp.creeksdk.model.HeartRateModel
import com.melnevel.globalapp.creeksdk.model.HrvModel
import com.melnevel.globalapp.creeksdk.model.OxygenModel
import com.melnevel.globalapp.creeksdk.model.SleepModel
import com.melnevel.globalapp.creeksdk.model.SportModel
import com.melnevel.globalapp.creeksdk.model.StressModel
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.creeksdk.mylibrary.SyncServerType
import com.melnevel.globalapp.creeksdk.proto.Call
import com.melnevel.globalapp.creeksdk.proto.Contacts
import com.melnevel.globalapp.creeksdk.proto.Contactssos
import com.melnevel.globalapp.creeksdk.proto.Deviceinfo
import com.melnevel.globalapp.creeksdk.proto.Enums
import com.melnevel.globalapp.creeksdk.proto.Message
import com.melnevel.globalapp.creeksdk.proto.Sport
import com.melnevel.globalapp.creeksdk.proto.Userinfo
import com.melnevel.globalapp.creeksdk.proto.Watchdial
import com.melnevel.globalapp.creeksdk.proto.Weather
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.watch.getDeviceInformation as getDeviceInformationRequest
import com.melnevel.globalapp.devicemodule.service.watch.getSN as getSnRequest
import com.melnevel.globalapp.devicemodule.service.TransmissionStatus
import com.melnevel.globalapp.devicemodule.watch.bean.EphemerisFileBean
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * creekManager may be null, and each wrapper handles that case itself: it returns false, throws
 * WatchException, resumes null, or never resumes, so the timeout yields null.
 */
class WatchManagerHelper(
    private val creekManager: CreekManager?,
    private val devBleManagerHandler: DeviceBleManagerHandler
) {

    // 手表是否处于恢复模式
    private val _isCreekWatchRecoveryModeLiveData = MutableLiveData<Boolean>()
    /**
     * Read-only view of the recovery-mode flag. It changes only through setRecoveryMode, so it
     * holds no value until that method is first called.
     */
    val isCreekWatchRecoveryModeLiveData: LiveData<Boolean> = _isCreekWatchRecoveryModeLiveData

    /**
     * 下载星历
     */
    private suspend fun downloadEphemeris(
        scope: CoroutineScope?,
        response: Response<ResponseBody>,
        isOfferLine: Boolean
    ): EphemerisFileBean {
        // scope must not be null here. The !! throws NullPointerException, which both ephemeris
        // setters catch and turn into false. The scope's context is combined with Dispatchers.IO,
        // so the download runs on the IO dispatcher.
        return withContext(scope!!.coroutineContext + Dispatchers.IO) {
            downloadEphemerisFile(response, isOfferLine)
        }
    }

    /**
     * 获取运动记录列表
     */
    suspend fun getExerciseRecordList(type: Enums.sport_type? = null): BaseModel<List<SportModel>>? {
        // Waits up to 60 seconds and returns the whole BaseModel rather than its data list. A null
        // type is passed to getSportRecord unchanged. If creekManager is null, nothing resumes the
        // continuation, so the result is null after the full wait.
        return withTimeoutOrNull(60 * 1000) {
            suspendCancellableCoroutine { continuation ->
                creekManager?.getSportRecord(
                    type,
                    { continuation.resume(it) }
                )
            }
        }
    }

    /**
     * 发送在线星历
     */
    private suspend fun sendOnlineFile(ephemerisModel: EphemerisModel): Boolean? {
        // Success resumes true, and failure resumes false whatever its code and message. No reply
        // within 20 seconds gives null, which setOnlineEphemeris maps to false.
        return withTimeoutOrNull(20 * 1000) {
            suspendCancellableCoroutine { continuation ->
                creekManager?.encodeOnlineFile(
                    ephemerisModel,
                    { continuation.resume(true) },
                    { _, _ -> continuation.resume(false) }
                )
            }
        }
    }

    // 设置数据库
    fun setDBUser(userId: Int? = null) {
        // Passes userId to the manager as is, null included, and does nothing when there is no
        // manager.
        creekManager?.setDBUser(userId)
    }

    /**
     * 手表数据同步
     * @param onProgressChange 文件同步进度回调
     */
    suspend fun sync(onProgressChange: ((Int) -> Unit)? = null): Boolean? {
        // The 120-second limit covers the state update and the whole transfer. True means the
        // success callback fired, false means the failure callback fired, and null means a timeout
        // or an absent manager. Progress values go to onProgressChange as they arrive.
        return withTimeoutOrNull(120 * 1000) {
            // postValue delivers the value later on the main thread, so isSyncing called right
            // after this may still report the previous state.
            setWatchSyncState(TransmissionStatus.Synchronizing)
            suspendCancellableCoroutine { continuation ->
                creekManager?.sync(
                    { onProgressChange?.invoke(it) },
                    { continuation.resume(true) },
                    { continuation.resume(false) }
                )
            }
        }
    }

    /**
     * 固件升级
     * @param fileName 固件文件名
     * @param fileData 固件字节数据
     * @param onProgressChange 文件同步进度回调
     */
    suspend fun firmwareUpgrade(
        fileName: String?,
        fileData: IntArray?,
        onProgressChange: ((Int) -> Unit)?
    ): Boolean = suspendCancellableCoroutine { continuation ->
        if (creekManager == null) {
            // No timeout wraps the upload, so the caller waits until a callback fires or the
            // coroutine is cancelled. Only an absent manager returns false at once.
            continuation.resume(false)
        } else {
            // Null inputs become an empty name and an empty IntArray instead of failing here.
            creekManager.upload(
                fileName = fileName ?: "",
                fileData = fileData ?: IntArray(0),
                uploadProgress = { onProgressChange?.invoke(it) },
                uploadSuccess = { continuation.resume(true) },
                uploadFailure = { _, _ -> continuation.resume(false) }
            )
        }
    }

    /**
     * 根据时间戳获取活动记录列表
     * @param startTime 开始时间
     */
    suspend fun getActivityNewTimeData(startTime: String?, endTime: String?): List<ActivityModel>? {
        // Returns the data of the manager's result, and null times become empty strings. The wait
        // is capped at 60 seconds, while the other time-range queries allow 30.
        return withTimeoutOrNull(60 * 1000) {
            suspendCancellableCoroutine { continuation ->
                creekManager?.getActivityNewTimeData(
                    startTime ?: "",
                    endTime ?: "",
                    { continuation.resume(it.data) }
                )
            }
        }
    }

    /**
     * 根据时间戳获取血氧记录列表
     * @param startTime 开始时间
     */
    suspend fun getBloodOxygenNewTimeData(startTime: String?, endTime: String?): List<OxygenModel>? {
        return withTimeoutOrNull(30 * 1000) {
            suspendCancellableCoroutine { continuation ->
                creekManager?.getSpoNewTimeData(
                    startTime ?: "",
                    endTime ?: "",
                    { continuation.resume(it.data) }
                )
            }
        }
    }

    /**
     * 查询通话开关信息
     */
    suspend fun getCall(): Call.protocol_call_switch_inquire_reply? {
        // Unlike the setters, a failure here surfaces as a thrown WatchException carrying the
        // manager's message rather than as false or null. Only a timeout gives null. An absent
        // manager also throws, with code 0.
        return withTimeoutOrNull(6 * 1000) {
            suspendCancellableCoroutine { continuation ->
                if (creekManager == null) {
                    continuation.resumeWithException(WatchException(0, "Manager is null"))
                } else {
                    creekManager.getCall(
                        { continuation.resume(it) },
                        { code, message -> continuation.resumeWithException(WatchException(code, message)) }
                    )
                }
            }
        }
    }

    /**
     * 查询常用联系人信息
     */
    suspend fun getContacts(): Contacts.protocol_frequent_contacts_inquire_reply? {
        return withTimeoutOrNull(6 * 1000) {
            suspendCancellableCoroutine { continuation ->
                if (creekManager == null) {
                    continuation.resumeWithException(WatchException(0, "Manager is null"))
                } else {
                    creekManager.getContacts(
                        { continuation.resume(it) },
                        { code, message -> continuation.resumeWithException(WatchException(code, message)) }
                    )
                }
            }
        }
    }

    /**
     * Follows the same contract as getContacts, for emergency contacts. It returns the reply on
     * success, throws WatchException on failure, and gives null after 6 seconds.
     */
    suspend fun getContactsSos(): Contactssos.protocol_emergency_contacts_inquire_reply? {
        return withTimeoutOrNull(6 * 1000) {
            suspendCancellableCoroutine { continuation ->
                if (creekManager == null) {
                    continuation.resumeWithException(WatchException(0, "Manager is null"))
                } else {
                    creekManager.getContactsSOS(
                        { continuation.resume(it) },
                        { code, message -> continuation.resumeWithException(WatchException(code, message)) }
                    )
                }
            }
        }
    }

    /**
     * 获取设备信息
     */
    suspend fun getDeviceInformation(): Deviceinfo.protocol_device_info? {
        return withTimeoutOrNull(6 * 1000) {
            // The alias points to the top-level getDeviceInformation in this package. Without it,
            // the unqualified call would resolve to this member and recurse.
            getDeviceInformationRequest()
        }
    }

    /**
     * 获取固件版本号
     */
    suspend fun getFirmwareVersion(): Pair<Int, Int>? {
        // A null device info, for example after a timeout, makes the whole result null.
        val deviceInformation = getDeviceInformation() ?: return null
        // Packs major, minor and micro into one Int so that versions compare as plain numbers. For
        // example, 2.10.5 becomes 2 * 1_000_000 + 10 * 1000 + 5 = 2_010_005. The ordering holds
        // only while minor and micro stay below 1000.
        val fv = deviceInformation.majorVersion_ * 1_000_000 +
                deviceInformation.minorVersion_ * 1000 +
                deviceInformation.microVersion_
        // The font version uses the same packing and is returned as the second element of the
        // pair.
        val ftv = deviceInformation.fontMajorVersion_ * 1_000_000 +
                deviceInformation.fontMinorVersion_ * 1000 +
                deviceInformation.fontMicroVersion_
        return Pair(fv, ftv)
    }

    /**
     * 获取HRV记录
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    suspend fun getHRVNewTimeData(startTime: String?, endTime: String?): List<HrvModel>? {
        return withTimeoutOrNull(30 * 1000) {
            suspendCancellableCoroutine { continuation ->
                creekManager?.getHrvNewTimeData(
                    startTime ?: "",
                    endTime ?: "",
                    { continuation.resume(it.data) }
                )
            }
        }
    }

    /**
     * 查询消息同步开关信息
     */
    suspend fun getMessageOnOff(): Message.protocol_message_notify_switch_inquire_reply? {
        return withTimeoutOrNull(6 * 1000) {
            suspendCancellableCoroutine { continuation ->
                if (creekManager == null) {
                    continuation.resumeWithException(WatchException(0, "Manager is null"))
                } else {
                    // The null check tests the injected creekManager, but the request goes through
                    // CreekManager.sInstance. getUserInformation and setDeviceInformation call the
                    // manager the same way.
                    CreekManager.sInstance.getMessageOnOff(
                        { continuation.resume(it) },
                        { code, message -> continuation.resumeWithException(WatchException(code, message)) }
                    )
                }
            }
        }
    }

    /**
     * 根据时间戳获取压力记录列表
     * @param startTime 开始时间
     */
    suspend fun getPressureNewTimeData(startTime: String?, endTime: String?): List<StressModel>? {
        return withTimeoutOrNull(30 * 1000) {
            suspendCancellableCoroutine { continuation ->
                creekManager?.getStressNewTimeData(
                    startTime ?: "",
                    endTime ?: "",
                    { continuation.resume(it.data) }
                )
            }
        }
    }

    /**
     * 获取手表SN码
     */
    suspend fun getSN(model: Deviceinfo.protocol_device_info?): String? {
        // A null model returns null at once, without starting the 5-second wait.
        model ?: return null
        return withTimeoutOrNull(5 * 1000) {
            getSnRequest(model)
        }
    }

    /**
     * Returns the handler's LiveData itself, so observers see every value posted through
     * setWatchSyncState or the handler.
     */
    fun getSyncState() = devBleManagerHandler.syncStatusLiveData
    /**
     * Reads the stored user profile from the watch. Errors are thrown as WatchException, and a
     * 6-second timeout returns null.
     */
    suspend fun getUserInformation(): Userinfo.protocol_user_info_operate? {
        return withTimeoutOrNull(6 * 1000) {
            suspendCancellableCoroutine { continuation ->
                if (creekManager == null) {
                    continuation.resumeWithException(WatchException(0, "Manager is null"))
                } else {
                    CreekManager.sInstance.getUserInfo(
                        { continuation.resume(it) },
                        { code, message -> continuation.resumeWithException(WatchException(code, message)) }
                    )
                }
            }
        }
    }

    /**
     * Follows the same pattern as the other queries. Only the message of the WatchException for a
     * missing manager differs.
     */
    suspend fun getWatchDial(): Watchdial.protocol_watch_dial_plate_inquire_reply? {
        return withTimeoutOrNull(6 * 1000) {
            suspendCancellableCoroutine { continuation ->
                if (creekManager == null) {
                    continuation.resumeWithException(WatchException(0, "getWatchDial is null"))
                } else {
                    creekManager.getWatchDial(
                        { continuation.resume(it) },
                        { code, message -> continuation.resumeWithException(WatchException(code, message)) }
                    )
                }
            }
        }
    }

    /**
     * 手表同步中
     */
    fun isSyncing(): Boolean {
        // Compares against the last value already set. A value still pending from postValue is not
        // seen yet, and an unset value counts as not syncing.
        return devBleManagerHandler.syncStatusLiveData.value == TransmissionStatus.Synchronizing
    }

    /**
     * 根据时间戳获取心率记录列表
     * @param startTime 开始时间
     */
    suspend fun queryHeartRateData(startTime: String?, endTime: String?): List<HeartRateModel>? {
        return withTimeoutOrNull(30 * 1000) {
            suspendCancellableCoroutine { continuation ->
                creekManager?.getHeartRateNewTimeData(
                    startTime ?: "",
                    endTime ?: "",
                    { continuation.resume(it.data) }
                )
            }
        }
    }

    /**
     * 根据时间戳获取睡眠记录列表
     * @param startTime 开始时间
     */
    suspend fun querySleepData(startTime: String?, endTime: String?): List<SleepModel>? {
        return withTimeoutOrNull(30 * 1000) {
            suspendCancellableCoroutine { continuation ->
                creekManager?.getSleepNewTimeData(
                    startTime ?: "",
                    endTime ?: "",
                    { continuation.resume(it.data) }
                )
            }
        }
    }

    /**
     * 发送离线星历
     */
    suspend fun sendOfflineFile(ephemerisModel: EphemerisModel): Boolean? {
        return withTimeoutOrNull(20 * 1000) {
            suspendCancellableCoroutine { continuation ->
                creekManager?.encodeOfflineFile(
                    ephemerisModel,
                    { continuation.resume(true) },
                    { _, _ -> continuation.resume(false) }
                )
            }
        }
    }

    /**
     * 发送用户信息和心率区间到设备端
     */
    suspend fun sendUserInfoAndHeartRateRangeToDevice() {
        // Returns without sending anything when the handler has no user details.
        val userDetailsInfo = devBleManagerHandler.getUserDetailsInfo() ?: return
        // 发送心率区间
        var heartRateList = when (userDetailsInfo.member.heartRateComputeMode) {
            // Mode 0 takes the start of each heart-rate zone and appends the member's mhr. With
            // five zone starts, this yields the six values that setHeartRateRange reads.
            0 -> userDetailsInfo.heartRate.map { it.start }.toMutableList().apply { add(userDetailsInfo.member.mhr) }
            // Mode 1 builds the list the same way from the reserve zones, again ending with mhr.
            1 -> userDetailsInfo.heartRateReserve.map { it.start }.toMutableList()
                .apply { add(userDetailsInfo.member.mhr) }

            else -> userDetailsInfo.heartRateLactateThreshold.map { it.start }.toMutableList().apply { add(254) }
        }
        // Any other mode uses the lactate threshold zone starts and appends the fixed value 254
        // instead of mhr. Both sends go through the handler's watchManagerHelper. Neither waits
        // for a reply, so this function returns before the watch answers.
        devBleManagerHandler.watchManagerHelper.setHeartRateRange(heartRateList)
        // 用户信息发送设备端
        devBleManagerHandler.watchManagerHelper.setDeviceInformation(
            gender = userDetailsInfo.member.gender,
            height = userDetailsInfo.member.height,
            weight = userDetailsInfo.member.weight,
            birthDate = userDetailsInfo.member.birthDate
        )
    }


    /**
     * 设置提醒联系人开关
     */
    suspend fun setCall(model: Call.protocol_call_switch): Boolean? {
        // Setters report the outcome as true or false and give null on a 6-second timeout. An
        // absent manager throws WatchException instead.
        return withTimeoutOrNull(6 * 1000) {
            suspendCancellableCoroutine { continuation ->
                if (creekManager == null) {
                    continuation.resumeWithException(WatchException(0, "Manager is null"))
                } else {
                    creekManager.setCall(
                        model,
                        { continuation.resume(true) },
                        { _, _ -> continuation.resume(false) }
                    )
                }
            }
        }
    }

    /**
     * 设置提醒常用联系人
     */
    suspend fun setContacts(model: Contacts.protocol_frequent_contacts_operate): Boolean? {
        return withTimeoutOrNull(6 * 1000) {
            suspendCancellableCoroutine { continuation ->
                if (creekManager == null) {
                    continuation.resumeWithException(WatchException(0, "Manager is null"))
                } else {
                    creekManager.setContacts(
                        model,
                        { continuation.resume(true) },
                        { _, _ -> continuation.resume(false) }
                    )
                }
            }
        }
    }

    /**
     * Works like setContacts, but for the emergency contact list.
     */
    suspend fun setContactsSos(model: Contactssos.protocol_emergency_contacts_operate): Boolean? {
        return withTimeoutOrNull(6 * 1000) {
            suspendCancellableCoroutine { continuation ->
                if (creekManager == null) {
                    continuation.resumeWithException(WatchException(0, "Manager is null"))
                } else {
                    creekManager.setContactsSOS(
                        model,
                        { continuation.resume(true) },
                        { _, _ -> continuation.resume(false) }
                    )
                }
            }
        }
    }

    /**
     * 发送用户信息到设备
     */
    fun setDeviceInformation(
        gender: Int,
        height: Int,
        weight: Double,
        birthDate: String,
    ) {
        // Reads the watch's current user info first, so that only gender, height, weight and birth
        // date change before the record is written back. If the read fails, nothing is sent and
        // the error is dropped.
        CreekManager.sInstance.getUserInfo(
            { info ->
                info.personalInfo.gender = if (gender == 1) Enums.gender_type.GENDER_FEMALE else Enums.gender_type.GENDER_MALE
                // Gender 1 maps to female and any other value to male on the line above. Height is
                // copied unchanged.
                info.personalInfo.height = height
                // Weight is truncated, not rounded, so 70.9 is sent as 70.
                info.personalInfo.weight = weight.toInt()
                // A date such as "1990-05-17" splits into 1990, 5 and 17. If any part is not a
                // number, or there are not exactly three parts, the watch keeps its stored birth
                // date.
                birthDate.split("-").mapNotNull { it.toIntOrNull() }.takeIf { it.size == 3 }?.let { (year, month, day) ->
                    info.personalInfo.year = year
                    info.personalInfo.month = month
                    info.personalInfo.day = day
                }
                // Both callbacks are empty, so success and failure of the write are not reported.
                CreekManager.sInstance.setUserInfo(info, {}, { _, _ -> })
            },
            { _, _ -> }
        )
    }

    /**
     * 设置心率区间
     */
    fun setHeartRateRange(heartRate: List<Int>) {
        try {
            // The zone object is created before any list element is read, so it is still sent when
            // the list is short.
            val heartRateZone = Sport.protocol_exercise_heart_rate_zone()
            try {
                // Fills zone1 to zone6 from the first six entries, and any entries past the sixth
                // are ignored. A shorter list throws at the first missing index, which is logged.
                // The zones already assigned stay set and the remaining ones are left unassigned.
                heartRateZone.zone1 = heartRate[0]
                heartRateZone.zone2 = heartRate[1]
                heartRateZone.zone3 = heartRate[2]
                heartRateZone.zone4 = heartRate[3]
                heartRateZone.zone5 = heartRate[4]
                heartRateZone.zone6 = heartRate[5]
            } catch (e: Throwable) {
                LogUtils.d("设置心率区间失败 ${e.message}")
            }
            // Sent without waiting and with empty callbacks. The outer catch drops any exception
            // from this call.
            creekManager?.setSportHeartRate(
                heartRateZone,
                {},
                { _, _ -> }
            )
        } catch (e: Throwable) {
            // 发送失败时忽略
        }

    }

    /**
     * 设置消息APP开关
     */
    suspend fun setMessageApp(model: Message.protocol_message_notify_data): Boolean? {
        return withTimeoutOrNull(6 * 1000) {
            suspendCancellableCoroutine { continuation ->
                if (creekManager == null) {
                    continuation.resumeWithException(WatchException(0, "Manager is null"))
                } else {
                    creekManager.setMessageApp(
                        model,
                        { continuation.resume(true) },
                        { _, _ -> continuation.resume(false) }
                    )
                }
            }
        }
    }

    /**
     * 设置消息同步开关
     */
    suspend fun setMessageOnOff(model: Message.protocol_message_notify_switch): Boolean? {
        return withTimeoutOrNull(6 * 1000) {
            suspendCancellableCoroutine { continuation ->
                if (creekManager == null) {
                    continuation.resumeWithException(WatchException(0, "Manager is null"))
                } else {
                    creekManager.setMessageOnOff(
                        model,
                        { continuation.resume(true) },
                        { _, _ -> continuation.resume(false) }
                    )
                }
            }
        }
    }

    /**
     * 设置离线星历
     */
    suspend fun setOfflineEphemeris(scope: CoroutineScope?): Boolean {
        // Every failure path returns false rather than throwing: a missing manager, a missing
        // location, or any exception during the download or the send.
        if (creekManager == null) {
            LogUtils.d("离线星历请求 -----creekManager null ")
            return false
        }
        val cacheManager = LocalCacheManager.getInstance()
        // Without a cached location there are no coordinates for the model, so the request is
        // skipped.
        if (cacheManager.isNotObtainedUserLocation()) {
            LogUtils.d("离线星历请求 -----位置信息没有 ")
            return false
        }
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        // The timestamp is in seconds since the epoch and is narrowed to Int for both time fields
        // of the model.
        val unixTimeStamp = cal.timeInMillis / 1000

        val latitude = cacheManager.userLat.toDouble()
        val longitude = cacheManager.userLng.toDouble()
        val altitude = cacheManager.userAltitude

        return try {
            val response = NewApiService.getInstance().getOfflineAgpsUrl()
            // Passes false as isOfferLine, where the online setter passes true. The returned bean
            // supplies the size and path given to the model.
            val ephemerisFileBean = downloadEphemeris(scope, response, false)
            // Coordinates are scaled by 100000 and truncated, so 31.234567 becomes 3123456. The
            // hemisphere fields are passed as "N" and "E", and altitude is truncated to Int.
            val ephemerisModel = EphemerisModel(
                "",
                unixTimeStamp.toInt(),
                unixTimeStamp.toInt(),
                true,
                (latitude * 100000).toInt(),
                "N",
                (longitude * 100000).toInt(),
                "E",
                altitude.toInt(),
                ephemerisFileBean.fileSize.toInt(),
                ephemerisFileBean.filePath
            )
            // A timeout in sendOfflineFile gives null, which becomes false.
            sendOfflineFile(ephemerisModel) ?: false
        } catch (e: Throwable) {
            LogUtils.d(" 离线星历 请求失败 Exception ${e.message}")
            false
        }
    }

    /**
     * 设置在线星历
     */
    suspend fun setOnlineEphemeris(scope: CoroutineScope?): Boolean {
        if (creekManager == null) {
            LogUtils.d("在线星历请求 -----creekManager null")
            return false
        }
        val cacheManager = LocalCacheManager.getInstance()
        if (cacheManager.isNotObtainedUserLocation()) {
            LogUtils.d("在线星历请求 -----位置信息没有 ")
            return false
        }
        val latitude = cacheManager.userLat.toDouble()
        val longitude = cacheManager.userLng.toDouble()
        val altitude = cacheManager.userAltitude

        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        val unixTimeStamp = cal.timeInMillis / 1000

        return try {
            // Follows the same flow as setOfflineEphemeris except for the URL request, the
            // isOfferLine value of true and the online send. Reading the location before the
            // timestamp makes no difference.
            val response = NewApiService.getInstance().getAgpsUrl()
            val ephemerisFileBean = downloadEphemeris(scope, response, true)
            val ephemerisModel = EphemerisModel(
                "",
                unixTimeStamp.toInt(),
                unixTimeStamp.toInt(),
                true,
                (latitude * 100000).toInt(),
                "N",
                (longitude * 100000).toInt(),
                "E",
                altitude.toInt(),
                ephemerisFileBean.fileSize.toInt(),
                ephemerisFileBean.filePath
            )
            // The success log below is written whenever no exception occurred, even when the
            // result is false.
            val result = sendOnlineFile(ephemerisModel) ?: false
            LogUtils.d("在线星历请求 成功")
            result
        } catch (e: Throwable) {
            LogUtils.d("在线星历请求 失败 ${e.message}")
            false
        }
    }

    /**
     * postValue makes this method callable from any thread, and observers receive the value on the
     * main thread.
     */
    fun setRecoveryMode(isRecoveryMode: Boolean) {
        _isCreekWatchRecoveryModeLiveData.postValue(isRecoveryMode)
    }

    /**
     * Writes a complete user info record and waits for the reply. Success gives true, failure
     * gives false, a timeout gives null, and an absent manager throws.
     */
    suspend fun setUserInformation(model: Userinfo.protocol_user_info_operate): Boolean? {
        return withTimeoutOrNull(6 * 1000) {
            suspendCancellableCoroutine { continuation ->
                if (creekManager == null) {
                    continuation.resumeWithException(WatchException(0, "Manager is null"))
                } else {
                    creekManager.setUserInfo(
                        model,
                        { continuation.resume(true) },
                        { _, _ -> continuation.resume(false) }
                    )
                }
            }
        }
    }

    /**
     * Posts to the handler's shared LiveData, which getSyncState returns and isSyncing reads.
     */
    fun setWatchSyncState(state: TransmissionStatus) {
        devBleManagerHandler.syncStatusLiveData.postValue(state)
    }

    /**
     * 发送天气到手表
     */
    suspend fun setWeather(model: Weather.protocol_weather_operate): Boolean? {
        return withTimeoutOrNull(6 * 1000) {
            suspendCancellableCoroutine { continuation ->
                if (creekManager == null) {
                    LogUtils.d("天气请求 ===== creekManager == null")
                    // Unlike the other setters, a missing manager resumes null instead of
                    // throwing. The caller therefore gets null at once rather than after 6
                    // seconds.
                    continuation.resume(null)
                } else {
                    creekManager.setWeather(
                        model,
                        { continuation.resume(true) },
                        { _, _ -> continuation.resume(false) }
                    )
                }
            }
        }
    }

    /**
     * Does nothing when there is no manager.
     */
    fun updateDBUploadStatus(type: SyncServerType) {
        this.creekManager?.updateDBUploadStatus(type)
    }

    /**
     * The code argument is not stored. Only the message reaches Exception, so callers can read the
     * message but not the code.
     */
    class WatchException(code: Int, message: String?) : Exception(message)
}
