package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.CommandError
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.UserDetailsInfo
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DeviceBleManagerHandler(private var igpService: IGPDeviceService?) {

    companion object

    private lateinit var handlerMainScope: CoroutineScope

    private var manager: IGPDeviceManager? = null

    fun clearDeviceInfo() {
        if (mLiveTrackInformation.fitId != null) {
            stopLiveTrack()
        }
        setDeviceInfo(null)
        manager = null
        // The scope is cancelled last; launches in checkUpdatesForCreekWatch after this never run,
        // and cancel throws if the scope was never assigned.
        handlerMainScope.cancel()
    }

    fun clearLiveTrackCache() {
        LogUtils.d("实时追踪-> clearLiveTrackCache")
        mCurrentFitId = null
        mIsInLiveTracking = false
        broadcastViewModel?.isInLiveTracking?.postValue(false)
        mIsSentPauseStatus = false
        igpService?.stopForeground(true)
        mLiveTrackInformation.fitId = null
        mLiveTrackInformation.realTimeTrackURL = null
        mLiveTrackInformation.realTimeTrackSentIndex = 0
        UserIdentity().clearLiveTrackCache()
        stopReadDeviceStatusTimer()
        stopSendLiveTrackDataTimer()
    }

    private var userDetailsInfo: UserDetailsInfo? = null
    fun clearUserDetailsInfo() {
        userDetailsInfo = null
    }

    @Volatile
    private var deviceInfo: ScannedDevice? = null

    suspend fun clearOrRefreshLocalCache() = igpService?.run {
        removeBleManagerHandler(this@DeviceBleManagerHandler)
        // This handler is removed first so it is not counted; a null list compares false and leads
        // to a refresh, not a clear.
        val needClearCache = getAllBleManagerHandler()?.isEmpty() == true
        if (needClearCache) {
            LocalCacheManager.getInstance().run {
                clearDeviceInfoListLocalFileCache()
                clearDeviceInfoListLocalFileCache(UserIdentity().userId.toString())
            }
        } else {
            refreshDeviceInfoListLocalCache()
        }
    }


    suspend fun checkUpdatesForCreekWatch(bleAppFirmwareVer: Int, mcuVer: Int?, deviceId: String) {
        // Returns once the check is launched, without waiting for it to finish.
        handlerMainScope.launch { checkMcuAndBleUpdate(bleAppFirmwareVer, mcuVer, deviceId) }
    }


    suspend fun configureUserInformation() {
        if (manager?.iGPDeviceType?.generation == 1) return
        if (deviceInfo?.isAccessory == true) return
        if (manager?.isReady() != true) return

        // A true result ends the call before anything is written to the device.
        if (deviceUserInfoToServer()) {
            LogUtils.d("读取码表用户配置信息 码表修改了用户配置")
            return
        }
        val userConfigResult = runCatching {
            val userId = UserIdentity().userIdEncrypted
            // A null result from getUserDetailsInfo throws here; runCatching catches it and
            // onFailure logs its message.
            getUserDetailsInfo()!!.run {
                // getOffset gives milliseconds for the current instant, including daylight saving;
                // dividing by 1000 sends seconds, e.g. UTC+8 gives 28800000 / 1000 = 28800.
                val curTimeZoneOffecet = Calendar.getInstance().timeZone.getOffset(Date().getTime())/ 1000
                val user_data_msg_builder = manager?.let {
                    val heartZones =
                        when (member.heartRateComputeMode) {
                            0 -> heartRate.map { zone -> zone.start }.toMutableList()
                                .apply { add(member.mhr) }
                            1 -> heartRateReserve.map { zone -> zone.start }.toMutableList()
                                .apply { add(member.mhr) }
                            else ->
                                heartRateLactateThreshold.map { zone -> zone.start }.toMutableList()
                                    .apply { add(254) }
                        }
                    (Config.user_data_msg.newBuilder())
                        .setAge(Util.getAgeByBirthDay(member.birthDate))
                        .setHeight(member.height)
                        .setWeight((member.weight * 10).toInt())
                        .setMemberId(userId)
                        .setTimeZone(curTimeZoneOffecet)
                        .setSex(member.gender)
                        .setSectionData(
                            Config.section_data_msg
                                .newBuilder()
                                .setFTP(member.ftp)
                                .addAllPower(power.map { zone -> zone.start })
                                .addAllHrm(heartZones)
                        )
                        .build()
                }
                // runCatching is inline, so this return leaves configureUserInformation itself
                // when manager is null, and nothing is logged.
                manager?.writeUserInformation(user_data_msg_builder ?: return)?.await()
            }
        }
        userConfigResult.onSuccess {success ->
            if (success == true) LogUtils.d("配置用户信息 success = $success") }
            .onFailure { err ->
                if (err is CommandError) {
                    LogUtils.d("配置用户信息  error: ${err.errorType}")
                } else {
                    LogUtils.d("配置用户信息  error: ${err.message}")
                }
            }
    }


    private val mLiveTrackInformation = LiveTrackInformationData()
    private var mCurrentFitId: Int? = null
    private var mIsInLiveTracking: Boolean? = null
    private var mIsSentPauseStatus: Boolean = false

}
