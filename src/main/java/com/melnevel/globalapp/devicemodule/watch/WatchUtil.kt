/*
 * Keeps shared watch helpers in one singleton: a weak handle on the foreground activity, two
 * SPUtils preferences, and calls that push notifications, the notification switch, units and
 * weather to the first connected watch handler. Device writes run in the scope the caller passes,
 * except notification forwarding, which starts its own IO scope for each call.
 * setPreferencesToDevice and the weather write turn any failure into false. The weather preference
 * is read again on every weather write. watchBackgroundUpdate compares watchUpdateTime with the
 * clock before it launches a refresh.
 */
package com.melnevel.globalapp.devicemodule.watch

import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.blankj.utilcode.util.SPUtils
import com.google.protobuf.ByteString
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.creeksdk.proto.Enums
import com.melnevel.globalapp.creeksdk.proto.Message
import com.melnevel.globalapp.creeksdk.proto.Weather
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.watch.bean.ForecastRealTimeBean
import com.melnevel.globalapp.devicemodule.watch.bean.WatchUnit
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType
import java.io.File
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 手表相关的公共方法：当前页面、通知转发、天气、单位、偏好与后台更新
 */
object WatchUtil {

    /**
     * These are SPUtils keys; renaming one loses the values already stored under the old name.
     */
    private const val KEY_WEATHER = "watch_weather_switch"
    private const val KEY_CITY_NAME_UPDATE_TIME = "city_name_update_time"
    private const val WATCH_GNSS_DIR = "watchGnss"

    // 后台更新(天气、星历)的最小间隔
    private const val BACKGROUND_UPDATE_GAP = 60 * 60 * 1000L

    /**
     * A weak reference, so remembering the activity does not keep it alive; once it is collected,
     * getCurrentActivity returns null and callers skip their work.
     */
    private var currentActivityRef: WeakReference<Activity>? = null

    /** 上次后台向手表更新天气和星历成功的时间 */
    var watchUpdateTime = 0L

    fun setCurrentActivity(activity: Activity?) {
        currentActivityRef = activity?.let { WeakReference(it) }
    }

    fun getCurrentActivity(): Activity? = currentActivityRef?.get()

    /** 天气推送开关（Flutter 天气页设置） */
    val weather: Boolean
        get() = SPUtils.getInstance().getBoolean(KEY_WEATHER, false)

    fun setWeather(isSet: Boolean?) {
        SPUtils.getInstance().put(KEY_WEATHER, isSet == true)
    }

    /** 城市校准弹窗不再提示的时间，0 表示未勾选 */
    val cityNameUpdateTime: Long
        get() = SPUtils.getInstance().getLong(KEY_CITY_NAME_UPDATE_TIME, 0L)

    fun setCityNameUpdateTime(time: Long) {
        SPUtils.getInstance().put(KEY_CITY_NAME_UPDATE_TIME, time)
    }

    /** 跳转到本应用的系统设置页 */
    fun toSelfSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package scheme with this app's package name makes the system open this app's own
        // details page.
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }

    /** 没有通知使用权时打开系统的通知使用权设置页 */
    fun checkNotificationPermissions() {
        if (!CommonUtils.isNotificationListenerEnabled(MelnevelApp.mApplication)) {
            // When no current activity is recorded, nothing opens.
            getCurrentActivity()?.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        }
    }

    /** 申请电话与通讯录权限，返回是否有通讯录权限 */
    suspend fun checkPermissions(): Boolean = com.melnevel.globalapp.devicemodule.watch.checkPermissions()

    /** 清除之前日期的手表同步 GNSS 轨迹数据 */
    fun delWatchSynGnssDate() {
        val dir = File(MelnevelApp.mApplication?.filesDir ?: return, WATCH_GNSS_DIR)
        // Every entry under the directory is removed recursively; listFiles returns null when the
        // directory is missing, so the call then does nothing.
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Only the first handler that is both a watch and connected is used; the result is null when
     * the device service is absent or no handler qualifies.
     */
    private fun connectedWatch(): DeviceBleManagerHandler? =
        MelnevelApp.igpDeviceService?.allBleManagerHandler?.firstOrNull {
            it.isWatchDevice && it.isConnectStatus
        }

    /** 手机通知转发到手表：按应用包名决定手表上的提醒类型，未列出的应用不转发 */
    fun sendWatchNotification(category: String?, pkg: String?, title: String?, text: String?) {
        if (connectedWatch() == null) return
        // A missed-call category takes priority over the package lookup, so it is forwarded
        // whichever app posted it; otherwise a null package or one absent from REMIND_TYPES
        // returns without sending anything.
        val type = when {
            category == Notification.CATEGORY_MISSED_CALL -> Enums.message_remind_type.Missed_Call
            else -> REMIND_TYPES[pkg] ?: return
        }
        // A new scope on the IO dispatcher is created for each notification and is tied to no
        // lifecycle, so closing a screen does not cancel the send.
        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            doSendMessage(type, title, text)
        }
    }

    /** 智能通知总开关写入手表，openSetting 为 true 时再引导开启通知使用权 */
    fun setPreferencesToDevice(
        isOpen: Boolean,
        scope: CoroutineScope,
        onResult: ((Boolean) -> Unit)?,
        openSetting: Boolean
    ) {
        scope.launch {
            val result = runCatching {
                val helper = connectedWatch()?.watchManagerHelper ?: return@runCatching false
                // The current switch is read first so the detail switch and the item list already
                // on the watch are sent back unchanged; if the read yields null, the detail switch
                // defaults to true and the item list is empty.
                val reply = helper.getMessageOnOff()
                val model = Message.protocol_message_notify_switch.newBuilder()
                    .setOperate(Enums.operate_type.SET)
                    .setNotifySwitch(isOpen)
                    .setAccessDetailsDirectSwitch(reply?.accessDetailsDirectSwitch ?: true)
                    .addAllItems(reply?.itemsList ?: emptyList())
                    .build()
                // This counts as success only when the watch answers true; a null answer, or any
                // exception caught by getOrDefault, gives false.
                helper.setMessageOnOff(model) == true
            }.getOrDefault(false)
            LogUtils.d("设置手表智能通知开关 $isOpen result = $result")
            onResult?.invoke(result)
            // The permission check runs whether or not the write succeeded.
            if (openSetting) {
                checkNotificationPermissions()
            }
        }
    }

    /** 按 App 的单位设置写入手表单位 */
    fun setWatchUnit(scope: CoroutineScope) {
        // One distance setting drives the walking/running, cycling and swim lengths: Metric gives
        // 0 and any other unit type gives 1, so an imperial distance choice sets all three to 1.
        val unit = if (CommonUtils.getUnitType("distance") == UnitType.Metric) 0 else 1
        val watchUnit = WatchUnit(
            watchUnitTemperature = if (CommonUtils.getUnitType("temperature") == UnitType.Metric) 0 else 1,
            watchUnitWeight = if (CommonUtils.getUnitType("weight") == UnitType.Metric) 0 else 1,
            watchWalkingRunningUnitLength = unit,
            watchCyclingLength = unit,
            watchUnitSwimLength = unit,
            watchUnitAltitude = if (CommonUtils.getUnitType("altitude") == UnitType.Metric) 0 else 1
        )
        scope.launch {
            writeUnitConfig(watchUnit)
        }
    }

    /** 从后台取当前位置的实时天气并写入手表 */
    suspend fun setWeather(handler: DeviceBleManagerHandler): Boolean {
        val cache = LocalCacheManager.getInstance()
        // Without a stored location no network request is made, and the result is false.
        if (cache.isNotObtainedUserLocation()) {
            LogUtils.d("天气请求 -----位置信息没有 ")
            return false
        }
        return try {
            // A response with null data ends with false.
            val realTime = NewApiService.getInstance().realTime(
                ForecastRealTimeBean(cache.userLat.toDouble(), cache.userLng.toDouble(), "m")
            ).data ?: return false
            val now = Calendar.getInstance()
            // Calendar.MONTH counts from 0, hence the +1; DAY_OF_WEEK runs from Sunday=1 to
            // Saturday=7, so the -1 sends Sunday as 0 and, for example, Wednesday (4) as 3. The
            // timestamp is the phone's local time at the moment of the write.
            val detail = Weather.protocol_weather_detail_data_item.newBuilder()
                .setMonth(now.get(Calendar.MONTH) + 1)
                .setDay(now.get(Calendar.DAY_OF_MONTH))
                .setHour(now.get(Calendar.HOUR_OF_DAY))
                .setMin(now.get(Calendar.MINUTE))
                .setWeek(now.get(Calendar.DAY_OF_WEEK) - 1)
                .setCurTemp(realTime.temperature)
                .setCurMaxTemp(realTime.temperatureMax)
                .setCurMinTemp(realTime.temperatureMin)
                .setCityName(ByteString.copyFromUtf8(realTime.place ?: ""))
                .setAirQuality(realTime.airQuality)
                .setHumidity(realTime.humidity)
                .setUltravioletIntensity(realTime.ultraviolet)
                .setWindSpeed(realTime.windSpeed)
                .build()
            // The stored weather switch travels with every write, so a write made while the switch
            // is off still carries the current data, with the flag cleared.
            val model = Weather.protocol_weather_operate.newBuilder()
                .setOperate(Enums.operate_type.SET)
                .setSwitchFlag(weather)
                .addDetailDataItem(detail)
                .build()
            doSetWeather(handler, model)
        } catch (e: Throwable) {
            LogUtils.d("天气请求失败 ${e.message}")
            false
        }
    }

    /** 手表同步完成后在后台更新天气和星历；force 为 false 时一小时内只更新一次 */
    fun watchBackgroundUpdate(scope: CoroutineScope, force: Boolean) {
        // The gap is 60 * 60 * 1000 = 3,600,000 ms: with watchUpdateTime at 10:00, a call at 10:30
        // comes 1,800,000 ms later and returns at once, unless force is true.
        if (!force && System.currentTimeMillis() - watchUpdateTime < BACKGROUND_UPDATE_GAP) return
        scope.launch {
            doWatchBackgroundUpdate(scope)
        }
    }

    /**
     * Maps exact package names to watch remind types for sendWatchNotification; several packages
     * may share one type, and a package must be listed here before its notifications are
     * forwarded.
     */
    private val REMIND_TYPES = mapOf(
        "com.android.mms" to Enums.message_remind_type.SMS,
        "com.google.android.apps.messaging" to Enums.message_remind_type.SMS,
        "com.tencent.mm" to Enums.message_remind_type.Wechat,
        "com.tencent.mobileqq" to Enums.message_remind_type.QQ,
        "com.whatsapp" to Enums.message_remind_type.Whatsapp,
        "com.whatsapp.w4b" to Enums.message_remind_type.WhatsApp_Business,
        "com.facebook.katana" to Enums.message_remind_type.Facebook,
        "com.facebook.orca" to Enums.message_remind_type.Messenger,
        "com.instagram.android" to Enums.message_remind_type.Instagram,
        "com.twitter.android" to Enums.message_remind_type.Twitter,
        "com.linkedin.android" to Enums.message_remind_type.LinkedIn,
        "com.skype.raider" to Enums.message_remind_type.Skype,
        "jp.naver.line.android" to Enums.message_remind_type.Line,
        "com.kakao.talk" to Enums.message_remind_type.KAKAO,
        "org.telegram.messenger" to Enums.message_remind_type.Telegram_Messenger,
        "com.snapchat.android" to Enums.message_remind_type.Snapchat,
        "com.discord" to Enums.message_remind_type.Discord,
        "com.google.android.gm" to Enums.message_remind_type.Gmail,
        "com.microsoft.office.outlook" to Enums.message_remind_type.Microsoft_Outlook,
        "com.microsoft.teams" to Enums.message_remind_type.Microsoft_Teams,
        "com.google.android.apps.dynamite" to Enums.message_remind_type.Google_Chat,
        "com.google.android.apps.maps" to Enums.message_remind_type.Google_Maps,
        "com.google.android.youtube" to Enums.message_remind_type.Youtube,
        "com.zhiliaoapp.musically" to Enums.message_remind_type.Tiktok,
        "com.spotify.music" to Enums.message_remind_type.Spotify,
        "com.ubercab" to Enums.message_remind_type.Uber,
        "com.ubercab.eats" to Enums.message_remind_type.Uber_eats,
        "com.dd.doordash" to Enums.message_remind_type.Door_Dash_missing,
        "com.amazon.mShop.android.shopping" to Enums.message_remind_type.Amazon_shopping,
    )
}
