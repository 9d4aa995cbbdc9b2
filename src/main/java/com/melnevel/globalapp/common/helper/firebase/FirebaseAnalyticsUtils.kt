/*
 * Records app events in two ways: as Firebase Analytics events, and as trace-log records posted to
 * the backend through NewApiService.addTraceLog on an IO coroutine. Each method builds its payload
 * from its arguments plus the user id, the cached user location and the app name or version, then
 * returns without waiting. Backend failures are caught by runCatching and dropped. The isCn flag
 * blocks every Firebase call, while uploadLogToServer and collectTimeZone post to the backend
 * whatever its value. collectOssUploadActivityInfo does both and uses one UUID for the two
 * records.
 */
package com.melnevel.globalapp.common.helper.firebase

import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.CollectOssUploadActivityInfoRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object FirebaseAnalyticsUtils {
    /**
     * Util.isCN() is read once, when the object is first used, so every check below sees that
     * value for the life of the process.
     */
    private val isCn: Boolean = Util.isCN()

    private const val uploadActivityToOssEventName = "oss_upload_activity_v2"

    private const val updateFirmwareLogEventName = "firmware_update"

    /**
     * Source tags with a version suffix, kept in a companion so callers can write
     * ErrorSourceType.dev and the like.
     */
    class ErrorSourceType {
        companion object {
            const val dev = "dev_v13"
            const val server = "srv_v13"
            const val log = "log_v13"
        }
    }

    /**
     * Readable status texts for firmware updates, held as compile-time string constants.
     */
    object FirmwareUpdateStatus {
        const val sendFirmwareFileToDeviceFail = "send firmware file to device fail"
        const val deviceLowPower = "device low power"
        const val reboot630DeviceFail = "reboot 630 device fail"
        const val mcuUrlIsNull = "mcu url is null"
        const val firmwareDownloadFail = "firmware download fail"
        const val firmwareUpdateSuc = "firmware update suc"
    }

    /**
     * Passes its arguments straight to uploadLogToServer, so the record goes to the backend even
     * when isCn is true, and no Firebase event is logged.
     */
    fun updateFirmwareFailToServer(type: String, describe: String) {
        uploadLogToServer(type, describe)
    }

    fun uploadLogToServer(type: String, describe: String) {
        // Each call creates its own scope and returns at once; the request runs on the IO
        // dispatcher, off the caller's thread.
        MainScope().launch(Dispatchers.IO) {
            // Any exception, from building the body or from the request, ends up in res, so a
            // failure is silent and only a success is logged.
            val res = kotlin.runCatching {
                val clientVer = AppUtils.getAppVersionName()
                // The first four arguments are positional: user id, type, the platform "Android"
                // and the version name; memberId, fileName and remark are sent empty.
                val body =
                    CollectOssUploadActivityInfoRequestBean(
                        UserIdentity().userId,
                        type,
                        "Android",
                        clientVer,
                        memberId = "",
                        fileName = "",
                        message = describe,
                        remark = ""
                    )
                NewApiService.instance.addTraceLog(body)
            }
            if (res.isSuccess) {
                LogUtils.d("上传Log到后台 type = $type , describe = $describe")
            }
        }
    }


    fun collectTimeZone(timeZone: Int) {
        MainScope().launch(Dispatchers.IO) {
            kotlin.runCatching {
                val uuid: String = UUID.randomUUID().toString()
                // Here clientVer holds the platform and the device model, for example
                // "Android,<model>", and apkVer holds the app name.
                val clientVer = "Android," + Build.MODEL
                val apkVer: String = MelnevelApp.getAppName()
                // If either coordinate conversion throws, runCatching catches it and nothing is
                // posted.
                val lng: Double = LocalCacheManager.instance.userLng.toDouble()
                val lat: Double = LocalCacheManager.instance.userLat.toDouble()
                val longTime: Long = System.currentTimeMillis()
                val message = "timeZone = $timeZone"
                val type = "收集时区信息"

                val body =
                    CollectOssUploadActivityInfoRequestBean(
                        userId = UserIdentity().userId,
                        type = type,
                        clientVer = clientVer,
                        apkVer = apkVer,
                        lng = lng,
                        lat = lat,
                        memberId = "",
                        uuid = uuid,
                        longTime = longTime,
                        message = message
                    )
                NewApiService.instance.addTraceLog(body)
            }.onSuccess {
                LogUtils.d("上传Log到后台 type = " + "收集时区信息" + " , " + "timeZone = $timeZone")
            }
        }
    }

    /**
     *  @param
     *  isDisconnectedBefore：
     *  true 用户之前删除连接过设备
     *  false 用户之前没有删除连接过设备
     */
    fun collectConnectInfo(
        deviceName: String,
        isDisconnectedBefore: Boolean,
    ) {
        // In CN builds nothing is recorded by this method.
        if (isCn) return

        val params = Bundle()
        params.putString("deviceName", deviceName)
        // The flag picks between two event names, and the deviceName parameter is attached in both
        // cases.
        if (isDisconnectedBefore) {
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("用户进行了设备连接_之前删除了设备", params)
        } else {
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("用户进行了设备连接_之前没有删除设备", params)
        }
    }

    fun collectOssUploadActivityInfo(type: String, objectName: String, message: String) {
        if (isCn) return

        // One UUID goes into both the Firebase string and the backend body, so the two records can
        // be matched. Their timestamps are read separately and may differ slightly.
        val uuid: String = UUID.randomUUID().toString()
        val params = Bundle()
        // 1.type 2.用户id 3.平台 4.APP版本号 5.lng：经度 6.lat：纬度 7.文件名 8.事件唯一标识符 9.时间戳 10.消息
        val uploadActInfo = "type:$type," +
                "memberId:${UserIdentity().userId}," +
                "platform:Android," +
                "appVer:" +
                MelnevelApp.getAppName() +
                "," +
                "lng:" +
                LocalCacheManager.instance.userLng +
                "," +
                "lat:" +
                LocalCacheManager.instance.userLat +
                "," +
                "fileName:$objectName," +
                "uuid:$uuid," +
                "longTime:" +
                System.currentTimeMillis() +
                "," +
                "message:$message"
        // The record is built as comma-joined key:value pairs, for example
        // "type:T,memberId:U,…,message:M".
        LogUtils.d("搜集OSS上传活动信息 ： $uploadActInfo")

        // The whole string travels as one parameter, uploadActivityInfo_v2, under the event
        // oss_upload_activity_v2.
        params.putString("uploadActivityInfo_v2", uploadActInfo)
        FirebaseAnalytics.getInstance(Utils.getApp()).logEvent(uploadActivityToOssEventName, params)

        // The backend post is reached only when isCn is false, because the early return comes
        // before it.
        MainScope().launch(Dispatchers.IO) {
            kotlin.runCatching {
                NewApiService.instance.addTraceLog(
                    CollectOssUploadActivityInfoRequestBean(
                        userId = UserIdentity().userId,
                        type = type,
                        clientVer = "Android",
                        apkVer = MelnevelApp.getAppName(),
                        lng = LocalCacheManager.instance.userLng.toDouble(),
                        lat = LocalCacheManager.instance.userLat.toDouble(),
                        fileName = objectName,
                        uuid = uuid,
                        longTime = System.currentTimeMillis(),
                        message = message
                    )
                )
            }
        }
    }

    fun collectRoutePlanInfo(type: RouteEventType, userID: String) {
        if (isCn) return

        val params = Bundle()
        params.putString("userID", userID)
        // The event name is the enum constant's name, so RouteEventType.SendToDevice logs an event
        // named "SendToDevice".
        FirebaseAnalytics.getInstance(Utils.getApp()).logEvent(type.toString(), params)
    }

    enum class RouteEventType {
        RoutePlan,
        CreatedRouteFromRoutePlan,
        ImportRouteFromRoutePlan,
        SendToDevice,
        LaunchRoutePlan,
        ShareRoutePlan,
        AdjunctRoutePlan,
        CreatedAdjunctRouteFromAdjunctRoutePlan,
        ImportRouteFromAdjunctRoutePlan,
        SaveAdjunctRoutePlan,
    }

    fun collectUpdateFirmwareInfo(devVer: Int, errorType: String?) {
        if (isCn) return

        val params = Bundle()
        // With devVer 12 and a null errorType, this gives "12,null", because string templates
        // print null as "null".
        val uploadActInfo = "${devVer},$errorType"
        LogUtils.d("搜集固件更新信息 ： $uploadActInfo")

        params.putString("UpdateFirmware", uploadActInfo)
        // Logged as the event firmware_update with a single parameter, UpdateFirmware.
        FirebaseAnalytics.getInstance(Utils.getApp()).logEvent(updateFirmwareLogEventName, params)
    }

}
