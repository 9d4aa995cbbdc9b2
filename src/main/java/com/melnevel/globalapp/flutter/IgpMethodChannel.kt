/*
 * Connects a Flutter engine with the native Android app over a single MethodChannel. Calls from
 * Dart arrive in onMethodCall, which picks a branch by method name and hands the work to native
 * helpers such as EventBus, WatchUtil, the friend-note use case, the local cache, OSS upload, a
 * shared BGOneWifiHelper, or callbacks held by IgpPlugin.sInstance. Most branches answer result
 * with true at once, and any longer work runs in a MainScope coroutine afterwards. Calls in the
 * other direction go through invokeMethod: init, updateAppTheme and languageChange post to the
 * main thread first, and the remaining senders call from the caller's thread. sendWeatherToWatch
 * suspends until Dart replies.
 */
package com.melnevel.globalapp.flutter

import android.app.Activity
import android.content.Intent
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.eventbus.TokenExpiredBean
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.watch.WatchUtil
import com.melnevel.globalapp.features.friends.SyncFriendNoteUseCase
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.OssUtil
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.data_collection.event.SegmentAddEvent
import com.melnevel.globalapp.util.helper.BGOneWifiHelper
import com.melnevel.globalapp.util.helper.TrainHelper
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Building an instance registers it as the handler for the channel name on the given messenger.
 * Because setMethodCallHandler replaces any earlier handler for that name, the most recently built
 * instance receives the Dart calls.
 */
class IgpMethodChannel(messenger: BinaryMessenger) :
    MethodChannel.MethodCallHandler {

    /**
     * The same channel object and name carry both directions of traffic, so the name must match
     * the Dart side exactly.
     */
    private val channel: MethodChannel =
        MethodChannel(
            messenger,
            "com.melnevel.igsflutter"
        )
    /**
     * Kotlin runs property initializers and init blocks in textual order, so channel is assigned
     * before this block runs. If this block were moved above the channel property, registration
     * would see an unassigned field.
     */
    init {
        channel.setMethodCallHandler(this)
    }

    /**
     * Because this is lazy, sInstance is read on first use rather than at construction, so
     * IgpPlugin.sInstance must be set before the first call that reaches igpPlugin. After that
     * first read, later changes to sInstance are not seen through this property.
     */
    private val igpPlugin: IgpPlugin by lazy {
        IgpPlugin.sInstance
    }

    private val proxyHost: String?
        get() = System.getProperty("http.proxyHost")
    private val proxyPort: String?
        get() = System.getProperty("http.proxyPort")

    /**
     * 跳转三方Web页
     */
    internal fun toWeb(url: String?, title: String?, activity: Activity?) {
        // Settings ask for a page with no action bar and back disabled, and they reach
        // WebFrameActivitySimple as the Serializable extra "settings". The cast throws if
        // WebFrameSettings is not Serializable.
        val settings = WebFrameSettings()
        LogUtils.d("URL = $url")
        settings.url = url
        settings.title = title
        settings.noActionBar = true
        settings.backEnable = false
        val intent = Intent(activity, WebFrameActivitySimple::class.java)
        intent.putExtra(
            "settings",
            settings as Serializable
        )
        activity?.startActivity(intent)
    }

    /**
     * One helper is shared by every WiFi branch. Each branch creates it on first need, and
     * stopReadWiFiList discards it, so the next WiFi call starts with a new helper.
     */
    private var wifiHelper: BGOneWifiHelper? = null

    /**
     * Flutter delivers these calls on the platform main thread. Each branch should settle result
     * exactly once. Names not listed fall through to notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        LogUtils.d(" native onMethodCall method name ${call.method}, arguments ${call.arguments}")
        when (call.method) {
            "need_login" -> {
                // Whichever EventBus subscriber takes TokenExpiredBean handles the expired login,
                // and the call is answered true without waiting for it.
                EventBus.getDefault().post(TokenExpiredBean(400))
                result.success(true)
            }

            "checkContactAndPhonePermissions" -> {
                LogUtils.d(" 检查通讯录和电话权限 ====== ")
                // The answer is sent from inside the coroutine, so Dart waits until
                // WatchUtil.checkPermissions finishes and receives its value.
                MainScope().launch {
                    val clr = WatchUtil.checkPermissions()
                    result.success(clr)
                }
            }

            "check_notification_permissions" -> {
                // Example: flag true with the listener off calls setPreferencesToDevice(true, …,
                // true) and answers false, then checkNotificationPermissions runs. A false or
                // missing flag writes (false, …, false) and answers true.
                val notificationFlag: Boolean? = call.argument("notificationFlag")
                if (notificationFlag == true) {
                    WatchUtil.setPreferencesToDevice(true, MainScope(), null, !CommonUtils.isNotificationListenerEnabled(MelnevelApp.mApplication))
                    result.success(CommonUtils.isNotificationListenerEnabled(MelnevelApp.mApplication))
                    WatchUtil.checkNotificationPermissions()
                } else {
                    WatchUtil.setPreferencesToDevice(false, MainScope(), null, false)
                    result.success(true)
                }

            }

            "notice_native_refresh_user_friend_table_method" -> {
                // Dart sends memberId as an Int, and it is widened to Long for the use case.
                val friendId: Int? = call.argument("memberId")
                val note: String? = call.argument("note")
                LogUtils.d("notice_native_refresh_user_friend_table_method friendId $friendId note $note ")
                // A null memberId returns before result is answered; a null note is stored as
                // empty.
                SyncFriendNoteUseCase.updateFriendNote(friendId?.toLong() ?: return, note.orEmpty())
                result.success(true)
            }
            "get_native_table_friend_notes_method" -> {
                // Here the whole argument payload is the list, not a named argument. Null
                // arguments make the method return without answering result.
                @Suppress("UNCHECKED_CAST") val friendIds =
                    call.arguments as List<Int>? ?: return
                LogUtils.d("get_native_table_friend_notes_method friendIds $friendIds")
                MainScope().launch {
                    // Example: ids [7] give a list like [{"memberId":"7","note":…}]. The id goes
                    // back as a String even though it arrived as an Int.
                    val data = SyncFriendNoteUseCase.getFriendNotes(friendIds.map { friendId ->
                        friendId.toLong()
                    }).map { note ->
                        mapOf("memberId" to note.id.toString(), "note" to note.note)
                    }
                    result.success(data)
                }
            }
            "show_native_image_picker" -> {
                // A missing count or ratio defaults to 1. The call is answered true even when no
                // showImagePicker callback is set.
                val maxPhotoCount: Int? = call.argument("maxPhotoCount")
                val clipRatio: Int? = call.argument<Int>("clipRatio")
                LogUtils.d(" show_native_image_picker ====== $maxPhotoCount")
                igpPlugin.showImagePicker?.invoke(maxPhotoCount ?: 1, clipRatio ?: 1)
                result.success(true)
            }

            "ping_code_result" -> {
                val pingCode: String? = call.argument("pingCode")
                // A null pinCode skips the callback but still answers true, and the same holds for
                // the scan result below.
                pingCode?.let { igpPlugin.watchPinCodeResult?.invoke(it) }
                result.success(true)
            }

            "watch_scan_result" -> {
                val qrCodeWatchMac: String? = call.argument("qrCodeContent")
                LogUtils.d(" native mac result $qrCodeWatchMac")
                qrCodeWatchMac?.let { igpPlugin.watchScanResult?.invoke(it) }
                result.success(true)
            }

            "show_help_url" -> {
                // This is answered true before the URL is fetched, so Dart does not learn whether
                // the page opened.
                val copitType: String? = call.argument("title")
                val type: Int? = call.argument<Int>("type")
                LogUtils.d(" show_help_url native title result $copitType  type $type")
                result.success(true)
                MainScope().launch {
                    // Any exception thrown while fetching the URL takes the onFailure branch and
                    // shows a network-error toast. A null type skips the request and opens the
                    // page with an empty URL.
                    runCatching {
                        if (type == null) {
                            ""
                        } else {
                            NewApiService.instance.getSystemDescriptionsUrl(type).data.url
                        }
                    }.onSuccess {
                        // Inside this lambda, webUrl holds the current Activity, while the outer
                        // it is the fetched URL string. Nothing opens if no Activity is current.
                        WatchUtil.getCurrentActivity()?.let { webUrl ->
                            toWeb(it, copitType, webUrl)
                        }
                        // The event is added on every successful fetch, even when no Activity was
                        // available to open the page.
                        SegmentAddEvent.instance.addEvent(1)
                    }.onFailure {
                        MelnevelApp.mApplication?.let {
                            ToastUtil.show(it, it.getString(R.string.netwo_err))
                        }
                    }
                }
            }

            "pop_to_device_home" -> {
                LogUtils.d(" pop_to_device_home ==== ")
                // Only "wifi" and "watch" do anything, and any other flag just answers true.
                val flag: String? = call.argument("flag")
                if (flag == "wifi") {
                    // Leave the Flutter page and go back to the main screen
                    val currentActivity = WatchUtil.getCurrentActivity()
                    // The check compares the class's simple name as a string, so renaming that
                    // Activity would silently skip the navigation.
                    if (currentActivity != null
                        && currentActivity.javaClass.simpleName == "ExFlutterBoostActivity"
                        && !currentActivity.isFinishing
                    ) {
                        currentActivity.startActivity(Intent(currentActivity, MainActivity::class.java))
                    }
                    // The helper is closed even when the navigation above was skipped.
                    if (wifiHelper == null) {
                        wifiHelper = BGOneWifiHelper()
                    }
                    wifiHelper?.closeDeviceWifiModel()
                } else if (flag == "watch") {
                    WatchUtil.setWatchUnit(MainScope())
                }
                result.success(true)
            }

            "deviceConnectWiFi" -> {
                LogUtils.d("deviceConnectWiFi ====== ")
                if (wifiHelper == null) {
                    wifiHelper = BGOneWifiHelper()
                }
                // A missing ssid or password becomes "", and isHidden counts as true only when
                // Dart sends true explicitly.
                val ssid: String = call.argument("ssid") ?: ""
                val password: String = call.argument("password") ?: ""
                val encryptionType: Int? = call.argument<Int>("encryptionType")
                val isHidden: Boolean? = call.argument<Boolean>("isHidden")
                wifiHelper?.deviceConnectWiFi(ssid, password, encryptionType, isHidden == true)
                result.success(true)
            }
            "wiFiConnectedPageInit" -> {
                LogUtils.d(" wiFiConnectedPageInit ====== ")
                if (wifiHelper == null) {
                    wifiHelper = BGOneWifiHelper()
                }
                wifiHelper?.wiFiConnectedPageInit()
                result.success(true)
            }

            "wiFiConnectedPageDestroy" -> {
                LogUtils.d(" wiFiConnectedPageDestroy ====== ")
                if (wifiHelper == null) {
                    wifiHelper = BGOneWifiHelper()
                }
                wifiHelper?.wiFiConnectedPageDestroy()
                result.success(true)
            }

            "closeDeviceWifiModel" -> {
                LogUtils.d(" closeDeviceWifiModel ====== ")
                if (wifiHelper == null) {
                    wifiHelper = BGOneWifiHelper()
                }
                wifiHelper?.closeDeviceWifiModel()
                result.success(true)
            }
            "readWiFiList" -> {
                LogUtils.d(" readWiFiList ====== ")
                if (wifiHelper == null) {
                    wifiHelper = BGOneWifiHelper()
                }
                wifiHelper?.readWiFiList()
                result.success(true)
            }
            "stopReadWiFiList" -> {
                LogUtils.d(" stopReadWiFiList ====== ")
                // If no helper exists the stop is skipped, and clearing the field afterwards
                // forces a fresh helper on the next WiFi call.
                wifiHelper?.stopReadWiFiList()
                wifiHelper = null
                result.success(true)
            }
            "deleteWiFi" -> {
                LogUtils.d(" deleteWiFi ====== ")
                if (wifiHelper == null) {
                    wifiHelper = BGOneWifiHelper()
                }
                // The "" fallback means ssid is never null here, so the !! below cannot throw.
                val ssid: String? = call.argument("ssid") ?: ""
                wifiHelper?.deleteWiFi(ssid!!)
                result.success(true)
            }
            "createTrainScheduleSuccess" -> {
                LogUtils.d(" createTrainScheduleSuccess ====== ")
                // Both creating and deleting a schedule trigger the same resend of training data
                // to the devices.
                trainSendToDevice(result)
            }
            "deleteTrainScheduleSuccess" -> {
                LogUtils.d(" deleteTrainScheduleSuccess ====== ")
                trainSendToDevice(result)
            }

            "show_native_no_event_dialog" ->  {
                val title: String? = call.argument("title")
                val content: String? = call.argument("content")
                val sureTitle: String? = call.argument("sureTitle")
                LogUtils.d(" show_native_no_event_dialog title $title content $content sureTitle $sureTitle")
                // Null texts are replaced by empty strings before reaching the callback.
                igpPlugin.watchClubCreateFailed?.invoke(title ?: "",content ?: "",sureTitle ?: "")
                result.success(true)
            }

            "set_weather" -> {
                val isWeather: Boolean? = call.argument<Boolean>("isSet")
                // The flag is stored as received, null included. Weather is pushed only when it is
                // true, a connected watch exists and an Activity is current.
                WatchUtil.setWeather(isWeather)
                if (isWeather == true) {
                    val deviceService = MelnevelApp.igpDeviceService
                    // First connected watch, if any
                    val currentDevice =
                        deviceService?.allBleManagerHandler?.firstOrNull {
                            it.isWatchDevice()
                                && it.isConnectStatus
                        }
                    // The device is looked up before the coroutine starts, and the call is
                    // answered true without waiting for the push.
                    val currentActivity = WatchUtil.getCurrentActivity()
                    if (currentActivity != null) {
                        MainScope().launch {
                            if (currentDevice != null) {
                                WatchUtil.setWeather(currentDevice)
                            }
                        }
                    }
                }
                result.success(true)
            }
            "push_to_native_activity_detail_method" -> {
                val activityId: String? = call.argument("activityId")
                LogUtils.d(" jump_to_native_activity_detail activityId $activityId")
                // A null activityId returns without answering result. A missing callback still
                // answers true.
                IgpPlugin.sInstance.jumpToNativeActivityDetail?.invoke(activityId ?: return)
                result.success(true)
            }
            "native_share_action_method" -> {
                val shareType: Int? = call.argument("shareType")
                val shareImage: ByteArray? = call.argument("imageData")
                LogUtils.d("share_to_platform shareType $shareType shareImage ${shareImage?.size}")
                // Both a type and image bytes are required. If either is null, the method returns
                // and the call is not answered.
                IgpPlugin.sInstance.shareChannel?.invoke(shareType ?: return, shareImage ?: return)
                result.success(true)
            }

            "native_write_common_switch" -> {
                val key: String? = call.argument("key")
                val value: Boolean? = call.argument("value")
                LogUtils.d("native_write_common_switch key $key value $value")
                // The return inside run leaves onMethodCall entirely, so a null key or value
                // leaves the call unanswered and saves nothing.
                LocalCacheManager.instance.run {
                    saveCommonBoolValue(
                        key ?: return, value ?: return
                    )
                }
                result.success(true)
            }
            "native_upload_oss" -> {
                val fileData: ByteArray? = call.argument("fileData")
                // Nothing answers Dart until OssUtil calls one of the listener methods below. The
                // object name on success is the value Dart receives.
                OssUtil.uploadFile2(null, fileData,
                    0, object : OssUtil.OnUploadListener2 {
                        override fun onUploadFailure(
                            errorType: OssUtil.ErrorType, errorCode: Int, errorMsg: String, objectName: String
                        ) {
                            // Flutter treats null as a failed upload
                            result.success(null)
                        }

                        override fun onUploadSuccess(objectName: String) {
                            result.success(objectName)
                        }
                    })
            }
            "native_read_common_switch" -> {
                val key: String? = call.argument<String>("key")
                LogUtils.d("native_read_common_switch key $key")
                // The stored Boolean for the key goes back as the reply. A null key returns before
                // replying.
                result.success(
                    LocalCacheManager.instance.getCommonBoolValue(
                        key ?: return
                    )
                )
            }

            "refresh_token" -> {
                val accessToken: String? = call.argument<String>("accessToken")
                val refreshToken: String? = call.argument<String>("refreshToken")
                // The tokens from Dart are written onto a newly built UserIdentity, and the call
                // is then answered true.
                UserIdentity().let {
                    it.accessToken = accessToken
                    it.refreshToken = refreshToken
                }
                result.success(true)
            }

            else -> {
                result.notImplemented()
            }
        }
    }

    /**
     * The schedule update time is cleared first and the call is answered true at once, so Dart is
     * not told whether any device received the data. When the device service or its handler list
     * is missing, nothing is sent.
     */
    private fun trainSendToDevice(result: MethodChannel.Result) {
        TrainHelper.clearTrainScheduleUpdateTime()
        MainScope().launch {
            val deviceService = MelnevelApp.igpDeviceService
            if (deviceService == null) {
                return@launch
            }
            val allHandler = deviceService.allBleManagerHandler
            if (allHandler == null) {
                return@launch
            }
            allHandler.forEach {
                // Only handlers whose manager reports ready receive the schedule. Each send uses a
                // new TrainHelper.
                if (it.manager?.isReady == true) {
                    TrainHelper().doTrainSendToDevice(it)
                }
            }
        }
        result.success(true)
    }



    /**
     * Flutter requires invokeMethod on the platform main thread, so the call is posted there. This
     * lets init be called from any thread. Every reply is only logged.
     */
    fun init(argument: Map<String, Any>) {
        AndroidSchedulers.mainThread().scheduleDirect {
            channel.invokeMethod("init", argument,
                object : MethodChannel.Result {
                    override fun error(
                        errorCode: String, errorMessage: String?, errorDetails: Any?
                    ) {
                        LogUtils.d(" === init error $errorMessage")
                    }

                    override fun notImplemented() {
                        LogUtils.d(" === init notImplemented success ")
                    }

                    override fun success(result: Any?) {
                        LogUtils.d(" === init success $result")
                    }
                })
        }
    }

    /**
     * Unlike init, this calls invokeMethod directly, so the caller must already be on the main
     * thread. callBack runs after success or error but not after notImplemented.
     */
    fun syncCords(argument: Map<String, Any>? = null, callBack: (() -> Unit)? = null) {
        channel.invokeMethod("sync_coords_to_flutter", argument,
            object : MethodChannel.Result {
                override fun error(
                    errorCode: String, errorMessage: String?, errorDetails: Any?
                ) {
                    callBack?.invoke()
                    LogUtils.d(" === sync_coords_to_flutter error $errorMessage")
                }

                override fun notImplemented() {
                    LogUtils.d(" === sync_coords_to_flutter notImplemented success ")
                }

                override fun success(result: Any?) {
                    callBack?.invoke()
                    LogUtils.d(" === sync_coords_to_flutter success $result")
                }
            })
    }

    /**
     * Switching to Main meets the main-thread rule for invokeMethod, and the coroutine then
     * suspends on the deferred. If Dart never replies, it stays suspended until cancelled.
     */
    suspend fun sendWeatherToWatch(argument: Map<String, Any>? = null): Boolean {
        return withContext(Dispatchers.Main) {
            val deferred = CompletableDeferred<Boolean>()

            // Only the first callback completes the deferred
            var hasResponded = false

            channel.invokeMethod("watch_send_weather", argument,
                object : MethodChannel.Result {
                    override fun error(
                        errorCode: String, errorMessage: String?, errorDetails: Any?
                    ) {
                        LogUtils.d(" === 发送天气到手表 error $errorMessage")
                        if (!hasResponded) {
                            hasResponded = true
                            deferred.complete(false)
                        }
                    }

                    override fun notImplemented() {
                        LogUtils.d(" === 发送天气到手表 notImplemented success ")
                        if (!hasResponded) {
                            hasResponded = true
                            deferred.complete(false)
                        }
                    }

                    override fun success(result: Any?) {
                        LogUtils.d(" === 发送天气到手表 success $result")
                        if (!hasResponded) {
                            hasResponded = true
                            // Example: a reply of true gives true, while a reply of "ok" or null
                            // gives false, the same as error and notImplemented.
                            val success = (result as? Boolean) ?: false
                            deferred.complete(success)
                        }
                    }
                })

            deferred.await()
        }
    }


    /**
     * The JSON string is passed unchanged under the key themeJson, and the call is posted to the
     * main thread like init.
     */
    fun updateAppTheme(themeInfo: String) {
        LogUtils.d("updateAppTheme ===== 传参 $themeInfo")
        val map = linkedMapOf<String, Any>()
        map["themeJson"] = themeInfo
        AndroidSchedulers.mainThread().scheduleDirect {
            channel.invokeMethod("update_app_theme", map,
                object : MethodChannel.Result {
                    override fun error(
                        errorCode: String, errorMessage: String?, errorDetails: Any?
                    ) {
                        LogUtils.d(" === updateAppTheme error $errorMessage")
                    }

                    override fun notImplemented() {
                        LogUtils.d(" === updateAppTheme notImplemented success ")
                    }

                    override fun success(result: Any?) {
                        LogUtils.d(" === updateAppTheme success $result")
                    }
                })
        }
    }

    /**
     * The id is sent under the key languageId from the main thread, and every reply is only
     * logged.
     */
    fun languageChange(languageId: String) {
        LogUtils.d("languageChange ===== 传参 $languageId")
        val map = linkedMapOf<String, Any>()
        map["languageId"] = languageId
        AndroidSchedulers.mainThread().scheduleDirect {
            channel.invokeMethod("language_change", map,
                object : MethodChannel.Result {
                    override fun error(
                        errorCode: String, errorMessage: String?, errorDetails: Any?
                    ) {
                        LogUtils.d(" === language_change error $errorMessage")
                    }
                    override fun notImplemented() {
                        LogUtils.d(" === language_change notImplemented success ")
                    }
                    override fun success(result: Any?) {
                        LogUtils.d(" === language_change success $result")
                    }
                })
        }
    }

    /**
     * callBack is required here and runs after success or error, not after notImplemented. Like
     * syncCords, this must be called on the main thread.
     */
    fun updateCreekPhoneBook(argument: Map<String, Any>? = null, callBack: () -> Unit) {
        channel.invokeMethod("update_creek_phone_book", argument,
            object : MethodChannel.Result {
                override fun error(
                    errorCode: String, errorMessage: String?, errorDetails: Any?
                ) {
                    callBack.invoke()
                    LogUtils.d(" === update_creek_phone_book error $errorMessage")
                }

                override fun notImplemented() {
                    LogUtils.d(" === update_creek_phone_book notImplemented success ")
                }

                override fun success(result: Any?) {
                    callBack.invoke()
                    LogUtils.d(" === update_creek_phone_book success $result")
                }
            })
    }

    /**
     * This follows the same pattern as syncCords: it is called on the caller's thread, and the
     * optional callBack is skipped on notImplemented.
     */
    fun flutterPop(argument: Map<String, Any>? = null, callBack: (() -> Unit)? = null) {
        channel.invokeMethod("android_flutter_pop", argument,
            object : MethodChannel.Result {
                override fun error(
                    errorCode: String, errorMessage: String?, errorDetails: Any?
                ) {
                    callBack?.invoke()
                    LogUtils.d(" === android_flutter_pop error $errorMessage")
                }

                override fun notImplemented() {
                    LogUtils.d(" === android_flutter_pop notImplemented success ")
                }

                override fun success(result: Any?) {
                    callBack?.invoke()
                    LogUtils.d(" === android_flutter_pop success $result")
                }
            })
    }


}
