/*
 * Runs as the app's notification listener service and holds the list of BLE device handlers that
 * other code reaches through the static instance, which is set when the service is bound. On
 * create it loads the logged-in user's cached device list and starts connecting each entry,
 * registers the SMS, call-state and time-zone listeners, and caches a splash ad in the background.
 * Posted notifications, SMS and call-state changes are forwarded to connected devices, and SMS
 * bursts are merged through name, content, counter and flag fields before one message goes out.
 * Once initMusicControl has run, active media sessions are tracked and their playback and metadata
 * changes are pushed through igsMediaControllerUtils. The handler list lives in a
 * CopyOnWriteArrayList, is kept main-device first, and is republished through
 * bleManagerHandlerListLiveData after most changes.
 */
package com.melnevel.globalapp.devicemodule.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.eltalor.core.playvoice.AudioPlayer
import com.eltalor.core.playvoice.NaviAudioPlayerUtils
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Ins
import com.melnevel.blelib.utils.DeviceInfoHelper
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.BluetoothUtil
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.notification.SendNotificationToDeviceHelper
import com.melnevel.globalapp.devicemodule.receiver.TimeZoneChangeReceiver
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.scan.model.StateDuringConnection
import com.melnevel.globalapp.devicemodule.service.music.IgsMediaControllerUtils
import com.melnevel.globalapp.devicemodule.service.watch.WatchConnectHelper
import com.melnevel.globalapp.devicemodule.watch.WatchUtil
import com.melnevel.globalapp.main.fragment.management.compatible
import com.melnevel.globalapp.notification.NotificationSwitchInfo
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.Utils
import com.melnevel.globalapp.util.data_collection.ConnectDataCollection
import com.melnevel.globalapp.util.data_collection.ConnectStepName
import com.melnevel.globalapp.util.downfile.NaviAudioManager

import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import no.nordicsemi.android.ble.BleManager

/**
 * Extends NotificationListenerService, so the system delivers posted notifications to
 * onNotificationPosted and the listener APIs (requestRebind, getActiveSessions with this
 * component) are available. The same object also owns the device handler list and the phone, SMS
 * and media listeners, so their lifetimes follow onCreate and onDestroy.
 */
class IGPDeviceService : NotificationListenerService() {

    /**
     * phoneState sends this instead of its phoneNumber argument whenever it is non-empty.
     * resetContactName clears it once the device confirms a rejected call.
     */
    private var incomingCallPhoneNum = "" // 来电电话号码
    /**
     * Preferred over the contactName argument in phoneState while non-empty, and cleared together
     * with incomingCallPhoneNum by resetContactName.
     */
    private var mContactName = "" // 来电联系人
    /**
     * Incremented on every OFFHOOK and IDLE state in phoneState. The delayed ringing send compares
     * it with the value captured at ring time and gives up if the call changed state within the
     * delay.
     */
    private var callStateChangeCount = 0
    /**
     * Created on first use. getInstance receives sendSmsLocked as a function reference, which is
     * the path by which SMS reach sendSms and then the devices.
     */
    private val mTelAndSmsListener: TelAndSmsListener by lazy {
        TelAndSmsListener.getInstance(this::sendSmsLocked)
    }

    /**
     * Set by requireListenPhoneStatus. onDestroy uses it to stop call-state updates with
     * LISTEN_NONE, so it stays null, and nothing is unregistered, if that method never ran.
     */
    private var telephonyManager: TelephonyManager? = null
    /**
     * Prefix of the SharedPreferences file name. The device address is appended, which gives one
     * switch file per device.
     */
    private val notificationSpName = "notification"
    /**
     * Read by getBleManagerHandler to pick a handler and written by setCurrDeviceAddress. While it
     * is null, getBleManagerHandler returns null without searching.
     */
    var currentDeviceAddress: String? = null
    /**
     * Created only in initMusicControl, and only when notification access is enabled. Every media
     * callback calls it through safe calls, so music updates are skipped while it is null.
     */
    var igsMediaControllerUtils: IgsMediaControllerUtils? = null

    // 电话接口监听
    private val customerPhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            super.onCallStateChanged(state, phoneNumber)
            val contactName: String? =
                if (Util.isCN()) mTelAndSmsListener.getContactNameByPhoneNumber(
                    this@IGPDeviceService, phoneNumber ?: ""
                ) else ""
            LogUtils.d("onCallStateChanged ======= $phoneNumber contactName ${contactName}")
            sendNotificationToDeviceHelper.sendIncomingCallToDevice(
                state,
                phoneNumber ?: "",
                contactName ?: ""
            )
        }
    }

    /**
     * Notification id of the last SMS seen by sendSms, with -1 meaning none yet. sendSmsLocked
     * always passes id 0, so the first SMS takes the different-id branch and every later one
     * compares equal.
     */
    private var mLastIdSMS = -1

    /**
     * The per-app fields from here on repeat the SMS set of last id, name, content, counter, time
     * and flags for each app type. In this class the non-SMS ones are only read by the pending*
     * methods and cleared by sendMessageIncomingNotification. The public ones can be written from
     * outside.
     */
    private var mLastIdWeChat = -1

    var mLastIdQQ = -1

    var mLastIdWeCom = -1

    var mLastIdWeibo = -1

    var mLastIdWhatsApp = -1

    var mLastIdLINE = -1

    var mLastIdFacebook = -1

    var mLastIdTwitter = -1

    var mLastIdIns = -1

    var mLastIdKakao = -1

    /**
     * nameSMS and contentSMS buffer the SMS that is about to be sent. sendSms builds them, and
     * sendMessageIncomingNotification sends and then empties them.
     */
    private var nameSMS: String = ""

    private var contentSMS: String = ""

    private var nameWeChat: String = ""

    private var contentWeChat: String = ""

    var nameQQ: String = ""

    var contentQQ: String = ""

    var nameWeCom: String = ""

    var contentWeCom: String = ""

    var nameWeibo: String = ""

    var contentWeibo: String = ""

    var nameWhatsApp: String = ""

    var contentWhatsApp: String = ""

    var nameLINE: String = ""

    var contentLINE: String = ""

    var nameFacebook: String = ""

    var contentFacebook: String = ""

    var nameTwitter: String = ""

    var contentTwitter: String = ""

    var nameIns: String = ""

    var contentIns: String = ""

    var nameKakao: String = ""

    var contentKakao: String = ""


    /**
     * Number of SMS merged into the current burst, shown in brackets after the title; for example,
     * the second quick message gives "Title[2]". It is reset to 0 after each send, and that reset
     * stops any delayed check that is still pending.
     */
    private var mSameTypeMsgCountSMS = 0

    private var mSameTypeMsgCountWeChat = 0

    var mSameTypeMsgCountQQ = 0

    var mSameTypeMsgCountWeCom = 0

    var mSameTypeMsgCountWeibo = 0

    var mSameTypeMsgCountWhatsApp = 0

    var mSameTypeMsgCountLINE = 0

    var mSameTypeMsgCountFacebook = 0

    var mSameTypeMsgCountTwitter = 0

    var mSameTypeMsgCountIns = 0

    var mSameTypeMsgCountKakao = 0


    /**
     * Time of the last SMS in milliseconds from System.currentTimeMillis(). sendSms treats a
     * same-id SMS arriving less than 1500 ms after it as part of one burst.
     */
    private var mLastReceivedTimeSMS = 0L

    private var mLastReceivedTimeWeChat = 0L

    var mLastReceivedTimeQQ = 0L

    var mLastReceivedTimeWeCom = 0L

    var mLastReceivedTimeWeibo = 0L

    var mLastReceivedTimeWhatsApp = 0L

    var mLastReceivedTimeLINE = 0L

    var mLastReceivedTimeFacebook = 0L

    var mLastReceivedTimeTwitter = 0L

    var mLastReceivedTimeIns = 0L

    var mLastReceivedTimeKakao = 0L

    /**
     * When isNeedSendSMS is true at the end of sendSms, the SMS is sent at once. The burst branch
     * sets it false so that the delayed check does the sending instead. After any send it is left
     * true.
     */
    private var isNeedSendSMS = false
    private var isNeedSendWeChat = false
    var isNeedSendQQ = false
    var isNeedSendWeCom = false
    var isNeedSendWeibo = false
    var isNeedSendWhatsApp = false
    var isNeedSendLINE = false
    var isNeedSendFacebook = false
    var isNeedSendTwitter = false
    var isNeedSendIns = false
    var isNeedSendKakao = false

    /**
     * Set true on every sendSms entry and set back to false only in the burst branch. It stays
     * true after any other call, so a delayed burst check that runs after such a call does not
     * send.
     */
    private var receivedNewSMSMessage = false

    private var receivedNewWeChatMessage = false

    var receivedNewQQMessage = false

    var receivedNewWeComMessage = false

    var receivedNewWeiboMessage = false

    var receivedNewWhatsAppMessage = false

    var receivedNewLINEMessage = false

    var receivedNewFacebookMessage = false

    var receivedNewTwitterMessage = false

    var receivedNewInsMessage = false

    var receivedNewKakaoMessage = false

    /**
     * View models registered through addVieModel. connectDevice hands this same set object to
     * every handler, so later adds and removes are seen by those handlers. Access in this class is
     * synchronized on the set.
     */
    private val mBaseViewModelSet = LinkedHashSet<BaseViewModel>()

    companion object {

        // Assigned in onBind rather than onCreate, so it is null until the service is bound.
        // onDestroy clears it only if it still refers to the object being destroyed. getInstance
        // returns the same nullable value; its JvmName keeps its JVM name apart from the getter
        // that Kotlin generates for this property.
        var instance: IGPDeviceService? = null

        /** Callers also reach it through getInstance(). */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    /**
     * Built lazily on the first access to naviAudioPlayerUtils, which is its only reader here.
     */
    private val audioPlayer: AudioPlayer by lazy {
        AudioPlayerFactory()
    }

    /**
     * 导航语音播报处理
     */
    val naviAudioPlayerUtils: NaviAudioPlayerUtils by lazy {
        NaviAudioPlayerUtils.getInstance(audioPlayer)
    }

    /**
     * Created lazily. It receives every posted notification that passes the ongoing filter and
     * every call-state change from customerPhoneStateListener.
     */
    private val sendNotificationToDeviceHelper: SendNotificationToDeviceHelper by lazy {
        SendNotificationToDeviceHelper()
    }

    /**
     * 用户身份识别
     */
    private val userIdentity: UserIdentity by lazy {
        UserIdentity()
    }

    var showSegmentFirstMatchingPopLiveData = MutableLiveData<Pair<Boolean, Int?>?>(null)

    /**
     * Compose snapshot state: reads inside a composable are tracked, so assigning it triggers
     * recomposition of those readers.
     */
    var isAddNew by mutableStateOf(false)

    /**
     * 启动页广告缓存
     */
    private suspend fun cacheAdInfoToLocal() {
        // The request runs inside runCatching, which gives three outcomes. A failure only logs and
        // keeps the current cache. A null ad clears the cached splash ad file. Otherwise the file
        // is downloaded and the ad is saved with its local path.
        val runCatching = runCatching {
            NewApiService.getInstance().getStartAd().data
        }
        val ad = runCatching.getOrNull()
        val exception = runCatching.exceptionOrNull()
        if (exception != null) {
            LogUtils.d("getStartAd error = ${exception.message}")
            return
        }
        if (ad == null) {
            LogUtils.d("getStartAd 无广告 清除广告缓存")
            LocalCacheManager.getInstance().clearSplashAdLocalFileCache()
            return
        }
        // filePath stays null when fileUrl is null and becomes an empty string when the download
        // yields null. The ad record is saved in both cases.
        ad.filePath = ad.fileUrl?.let {
            downLoadADFile(it)
        }
        LogUtils.d("getStartAd filePath = ${ad.filePath}")
        LocalCacheManager.getInstance().saveSplashAdToLocalFile(ad)
    }

    /**
     * 创建通知渠道
     * @param channelName 渠道名称
     * @return 应用名称
     */
    private fun createNotificationChannel(channelName: String): String {
        // The channel id is one of two fixed app names chosen by Util.isOEM(). IMPORTANCE_NONE
        // means posts on this channel are not shown to the user.
        val mAppName =
            if (Util.isOEM()) "GPS BIKE" else "melneVel"
        val channelId = mAppName
        val notificationChannel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_NONE
        ).apply {
            this.lightColor = Color.BLUE
            this.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }
        // Calling createNotificationChannel again with an existing id does not add a second
        // channel.
        val manager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        //创建通道
        manager.createNotificationChannel(notificationChannel)
        return Constants.APP_NAME
    }

    /**
     * 下载广告文件内容
     * @param fileUrl 下载文件地址
     * @return 下载文件路径
     */
    private suspend fun downLoadADFile(fileUrl: String): String {
        // Runs the download on the IO dispatcher. A null result from AdFileDownloader becomes an
        // empty string, so callers always get a non-null path.
        return withContext(Dispatchers.IO) {
            AdFileDownloader(fileUrl) ?: ""
        }
    }

    /**
     * 从本地存储文件获取设备信息列表
     */
    private suspend fun getDeviceListFromLocalFile(userId: Int): List<ScannedDevice>? {
        // 本地设备列表缓存迁移
        migrateOldCacheToNewCacheAndDeleteOldCache(userId)
        // The migration runs first, so a list still held in the old, unkeyed cache is copied under
        // this user id before the per-user file is read.
        return LocalCacheManager.getInstance()
            .getDeviceInfoListFromLocalFile(userId.toString())
    }

    /**
     * 获取首页显示的那个ble管理器处理器
     */
    private fun getDisplayBleManagerHandler(): DeviceBleManagerHandler? {
        // Chooses the handler shown on the home screen by this priority: the main device when
        // DeviceReady or Bonded; then the first ready or bonded non-accessory; then the first
        // watch in DeviceReady (Bonded does not count for watches); then the first ready or bonded
        // accessory; and if nothing is connected, the main device, then the first non-accessory,
        // then simply the first handler. For example, if the main device is disconnected and a
        // non-accessory is Bonded, the second rule returns that handler.
        val allBleManagerHandlerList = allBleManagerHandler
        if (allBleManagerHandlerList.isEmpty()) {
            return null
        }
        val mainBleManagerHandler = allBleManagerHandlerList.firstOrNull { it.deviceInfo?.isMainDevice == true }
        // This local list shadows the bleManagerHandlerList field. Handlers whose deviceInfo is
        // null are in neither this list nor the accessory list, but they can still be picked by
        // the watch rule or the final fallback.
        val bleManagerHandlerList = allBleManagerHandlerList.filter { it.deviceInfo != null && !it.deviceInfo!!.isAccessory }
        val watchBleManagerHandlerList = allBleManagerHandlerList.filter { it.isWatchDevice() }
        val accessoriesBleManagerHandlerList =
            allBleManagerHandlerList.filter { it.deviceInfo != null && it.deviceInfo!!.isAccessory }
        if (mainBleManagerHandler?.deviceConnectStatus == ConnectStatus.DeviceReady ||
            mainBleManagerHandler?.deviceConnectStatus == ConnectStatus.Bonded
        ) {
            LogUtils.d("首页显示设备-> 主设备 (主设备已连接)")
            return mainBleManagerHandler
        }
        if (bleManagerHandlerList.any { it.deviceConnectStatus == ConnectStatus.DeviceReady || it.deviceConnectStatus == ConnectStatus.Bonded }) {
            LogUtils.d("首页显示设备-> 第一台已连接的码表 (有码表已连接)")
            return bleManagerHandlerList.firstOrNull { it.deviceConnectStatus == ConnectStatus.DeviceReady || it.deviceConnectStatus == ConnectStatus.Bonded }
        }
        if (watchBleManagerHandlerList.any { it.deviceConnectStatus == ConnectStatus.DeviceReady }) {
            LogUtils.d("首页显示设备-> 第一台已连接的手表 (有手表已连接)")
            return watchBleManagerHandlerList.firstOrNull { it.deviceConnectStatus == ConnectStatus.DeviceReady }
        }
        if (accessoriesBleManagerHandlerList.any { it.deviceConnectStatus == ConnectStatus.DeviceReady || it.deviceConnectStatus == ConnectStatus.Bonded }) {
            LogUtils.d("首页显示设备-> 第一台已连接的配件 (有配件已连接)")
            return accessoriesBleManagerHandlerList.firstOrNull { it.deviceConnectStatus == ConnectStatus.DeviceReady || it.deviceConnectStatus == ConnectStatus.Bonded }
        }
        LogUtils.d("首页显示设备-> 无已连接设备 （优先级 主设备-> 码表-> 配件）")
        // Returns null only if the list is empty, and that case has already returned above.
        return mainBleManagerHandler ?: allBleManagerHandlerList.firstOrNull { it.deviceInfo?.isAccessory == false }
        ?: allBleManagerHandlerList.firstOrNull()
    }

    /**
     * 从sp获取消息提醒开关信息
     * @param handler设备ble管理器处理者
     */
    internal fun getNotificationSwitchInfoFromSp(handler: DeviceBleManagerHandler): NotificationSwitchInfo {
        // All thirteen switches default to false. The default is serialised to JSON, so the stored
        // string and the fallback both go through the same Gson parse.
        val defaultNotificationSwitchInfo = NotificationSwitchInfo(
            false, false, false, false, false, false, false,
            false, false, false, false, false, false
        )
        // When deviceInfo is null, string concatenation adds the text "null" to the file name, so
        // all such handlers share one switch file.
        val spInstance = SPUtils.getInstance(notificationSpName + handler.deviceInfo?.address)
        val spStr = spInstance.getString("switchInfo", Gson().toJson(defaultNotificationSwitchInfo))
        LogUtils.d("spInstance ${notificationSpName + handler.deviceInfo?.address} spStr = $spStr")
        // Gson returns null for an empty string; in that case the all-false default is used.
        return Gson().fromJson(spStr, NotificationSwitchInfo::class.java)
            ?: defaultNotificationSwitchInfo
    }

    /**
     * 初始化媒体会话管理器
     */
    private fun initMediaSessionManager() {
        // getActiveSessions and the listener both require this notification-listener component.
        // The listener is registered before the initial snapshot is read, and both writes to
        // mActiveSessions happen under the service's monitor, the same lock that the @Synchronized
        // initMusicControl holds.
        val mediaSessionManager =
            getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        val componentName = ComponentName(this, IGPDeviceService::class.java)
        val service = this
        mediaSessionManager.addOnActiveSessionsChangedListener(MediaSessionManager.OnActiveSessionsChangedListener { mediaControllers ->
            mediaControllers?.forEach { mediaController ->
                LogUtils.e("MediaControllerService onActiveSessionsChanged mediaController.packageName: ${mediaController.packageName}")
                // 处理媒体会话变化
                synchronized(service) {
                    // This runs once per controller in the new list, and each pass walks the whole
                    // list again. When the new list is empty the loop body never runs, so
                    // mActiveSessions keeps its previous value.
                    mActiveSessions = mediaControllers
                    registerSessionCallbacks()
                }
            }
        }.also { sessionsChangedListener = it }, componentName)
        // Initial snapshot, so that sessions that were active before the listener existed get
        // callbacks too.
        synchronized(service) {
            mActiveSessions = mediaSessionManager.getActiveSessions(componentName)
            registerSessionCallbacks()
        }
    }

    /**
     * 将旧缓存迁移到新缓存并删除旧缓存
     * @param userId
     */
    private suspend fun migrateOldCacheToNewCacheAndDeleteOldCache(userId: Int) {
        // Reads the list from the old cache location, which has no user key; null means there is
        // nothing to migrate. The copy under the user id is written before the old file is
        // cleared, so the list is never held in neither place.
        val oldDeviceInfoListCache = LocalCacheManager.getInstance().getDeviceInfoListFromLocalFile()
        LogUtils.d("oldDeviceInfoListCache = ${oldDeviceInfoListCache?.size}")
        if (oldDeviceInfoListCache == null) {
            return
        }
        LocalCacheManager.getInstance().saveDeviceInfoListToLocalFile(oldDeviceInfoListCache, userId.toString())
        LocalCacheManager.getInstance().clearDeviceInfoListLocalFileCache()
    }

    /**
     * Sends the buffered message for this app type only while both its isNeedSend and receivedNew
     * flags are false. The other pending* methods below follow the same shape, each with its own
     * flag pair and MessageIncomingType.
     */
    private fun pendingFacebookNotification(deviceBleManagerHandler: DeviceBleManagerHandler) {
        if (!isNeedSendFacebook && !receivedNewFacebookMessage) {
            sendMessageIncomingNotification(
                deviceBleManagerHandler,
                MessageIncomingType.Facebook
            )
        }
    }

    private fun pendingInsNotification(deviceBleManagerHandler: DeviceBleManagerHandler) {
        if (!isNeedSendIns && !receivedNewInsMessage) {
            sendMessageIncomingNotification(
                deviceBleManagerHandler,
                MessageIncomingType.Instagram
            )
        }
    }

    private fun pendingKakaoNotification(deviceBleManagerHandler: DeviceBleManagerHandler) {
        if (!isNeedSendKakao && !receivedNewKakaoMessage) {
            sendMessageIncomingNotification(
                deviceBleManagerHandler,
                MessageIncomingType.KakaoTalk
            )
        }
    }

    private fun pendingLINENotification(deviceBleManagerHandler: DeviceBleManagerHandler) {
        if (!isNeedSendLINE && !receivedNewLINEMessage) {
            sendMessageIncomingNotification(
                deviceBleManagerHandler,
                MessageIncomingType.LINE
            )
        }
    }

    private fun pendingQQNotification(deviceBleManagerHandler: DeviceBleManagerHandler) {
        if (!isNeedSendQQ && !receivedNewQQMessage) {
            sendMessageIncomingNotification(
                deviceBleManagerHandler,
                MessageIncomingType.QQ
            )
        }
    }

    private fun pendingTwitterNotification(deviceBleManagerHandler: DeviceBleManagerHandler) {
        if (!isNeedSendTwitter && !receivedNewTwitterMessage) {
            sendMessageIncomingNotification(
                deviceBleManagerHandler,
                MessageIncomingType.Twitter
            )
        }
    }

    private fun pendingWeComNotification(deviceBleManagerHandler: DeviceBleManagerHandler) {
        if (!isNeedSendWeCom && !receivedNewWeComMessage) {
            sendMessageIncomingNotification(
                deviceBleManagerHandler,
                MessageIncomingType.WeCom
            )
        }
    }

    private fun pendingWeChatNotification(deviceBleManagerHandler: DeviceBleManagerHandler) {
        if (!isNeedSendWeChat && !receivedNewWeChatMessage) {
            sendMessageIncomingNotification(
                deviceBleManagerHandler,
                MessageIncomingType.WeChat
            )
        }
    }

    private fun pendingWeiboNotification(deviceBleManagerHandler: DeviceBleManagerHandler) {
        if (!isNeedSendWeibo && !receivedNewWeiboMessage) {
            sendMessageIncomingNotification(
                deviceBleManagerHandler,
                MessageIncomingType.SinaWeibo
            )
        }
    }

    private fun pendingWhatsAppNotification(deviceBleManagerHandler: DeviceBleManagerHandler) {
        if (!isNeedSendWhatsApp && !receivedNewWhatsAppMessage) {
            sendMessageIncomingNotification(
                deviceBleManagerHandler,
                MessageIncomingType.WhatsApp
            )
        }
    }

    /**
     * 来电状态变化时通知设备
     * @param state 通话状态
     * @param it 设备ble管理器处理者
     * @param phoneNumber 来电号码
     * @param contactName 联系人
     */
    fun phoneState(
        state: Int, it: DeviceBleManagerHandler,
        phoneNumber: String = "", contactName: String = "",
    ) {
        // Settings are read for each call and each handler. Nothing is sent unless compatible
        // reports incoming-call support and both the master switch and the incoming-call switch
        // are on. Any exception is logged and not rethrown.
        try {
            val notificationSwitchInfo =
                this@IGPDeviceService.getNotificationSwitchInfoFromSp(it)
            if (compatible(DeviceInformation.FunctionType.NOTIFICATION_INCOMING_CALL_FUNCTION, it)
                && notificationSwitchInfo.masterSwitch && notificationSwitchInfo.incomingCallSwitch
            ) {
                LogUtils.e("onCallStateChanged state = $state")
                when (state) {
                    TelephonyManager.CALL_STATE_RINGING -> { // 电话响铃状态
                        LogUtils.e("onCallStateChangedCALL_STATE_RINGING currentCallStatus = ${it.currentCallStatus.name}")
                        // 防止多次调用
                        if (CallStatus.STATE_RINGING == it.currentCallStatus){
                            return
                        }
                        // The ringing notice is delayed by 700 ms. Example: RINGING captures a
                        // count of 4; if OFFHOOK arrives 300 ms later, the count becomes 5, the
                        // runnable returns without sending, and the status stays STATE_OFFHOOK.
                        val postTime = 700L
                        val changeCountAtRing = callStateChangeCount
                        // Handler() with no argument binds to the calling thread's Looper, so
                        // phoneState must be called on a thread that has one.
                        Handler().postDelayed(Runnable {
                            if (changeCountAtRing != callStateChangeCount) {
                                return@Runnable
                            }
                            LogUtils.e("incomingCallPhoneNum = $incomingCallPhoneNum mContactName $mContactName phoneNumber $phoneNumber")
                            LogUtils.e("onCallStateChanged contactName = $mContactName")
                            it.manager?.sendPhoneCallIncomingNotification(
                                mContactName.takeIf { name -> name.isNotEmpty() }
                                    ?: contactName,
                                incomingCallPhoneNum.takeIf { num -> num.isNotEmpty() }
                                    ?: phoneNumber,
                                "",
                                Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
                            )?.enqueue { _, _, _ -> }
                            // The status becomes STATE_RINGING only after the send is queued. The
                            // OFFHOOK and IDLE branches rely on this to decide whether an answer
                            // or reject operation must follow.
                            it.currentCallStatus = CallStatus.STATE_RINGING
                        }, postTime)
                    }
                    TelephonyManager.CALL_STATE_OFFHOOK -> { // 接通电话状态
                        LogUtils.e("onCallStateChangedCALL_STATE_OFFHOOK")
                        // The increment cancels a pending ringing send. An answer operation goes
                        // out only if the device had already been told about the ring.
                        callStateChangeCount++
                        if (CallStatus.STATE_RINGING == it.currentCallStatus) {
                            it.manager?.sendPhoneCallOperation(
                                mContactName.takeIf { name -> name.isNotEmpty() }
                                    ?: contactName,
                                incomingCallPhoneNum.takeIf { num -> num.isNotEmpty() }
                                    ?: phoneNumber,
                                "",
                                Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"),
                                Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_ANSWER_CALL
                            )?.enqueue { _, _, _ -> }
                        }

                        it.currentCallStatus = CallStatus.STATE_OFFHOOK
                    }
                    TelephonyManager.CALL_STATE_IDLE -> { // 挂断电话与无电话
                        LogUtils.e("onCallStateChangedCALL_STATE_IDLE  currentCallStatus = ${it.currentCallStatus.name}")
                        // Ringing followed by idle with no offhook in between is reported to the
                        // device as a rejected call. The contact fields are cleared only when the
                        // reply carries CommandErrorType.OK.
                        callStateChangeCount++
                        if (CallStatus.STATE_RINGING == it.currentCallStatus) {
                            it.manager?.sendPhoneCallOperation(
                                mContactName.takeIf { name -> name.isNotEmpty() }
                                    ?: contactName,
                                incomingCallPhoneNum.takeIf { num -> num.isNotEmpty() }
                                    ?: phoneNumber,
                                "",
                                Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"),
                                Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_REJECT_CALL
                            )?.enqueue { _, _, error ->
                                if (error?.errorType == CommandErrorType.OK) {
                                    LogUtils.d("sendPhoneCallOperation  码表拒接来电")
                                    resetContactName()
                                }
                            }
                        }
                        it.currentCallStatus = CallStatus.STATE_IDLE
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.stackTraceToString())
        }
    }

    /**
     * Latest list of active sessions. It is written under the service lock in
     * initMediaSessionManager and read without the lock by getMediaControllerPackageNameList.
     */
    private var mActiveSessions: List<MediaController>? = null

    /**
     * Maps each package name to the callback currently registered for it. A LinkedHashMap keeps
     * insertion order for the logged key list.
     */
    private val mediaControllerCallbackMap =
        LinkedHashMap<String, MediaController.Callback>()

    /**
     * Maps each package name to the controller that its callback was last registered on, so a
     * replaced callback is unregistered from the right controller.
     */
    private val mediaControllerMap = LinkedHashMap<String, MediaController>()

    private var sessionsChangedListener: MediaSessionManager.OnActiveSessionsChangedListener? = null

    /**
     * 注册媒体会话回调
     */
    private fun registerSessionCallbacks() {
        // A new callback object is built for every controller on every call, so running this again
        // over the same list swaps each package's callback instead of adding a second one.
        mActiveSessions?.forEach { mediaController ->
            val mediaControllerCallback = object : MediaController.Callback() {
                // Only logs the playback info; volume changes reach igsMediaControllerUtils
                // through the volume broadcast receiver instead.
                override fun onAudioInfoChanged(info: MediaController.PlaybackInfo?) {
                    info?.apply {
                        LogUtils.d(
                            "MediaController.Callback onAudioInfoChanged ${mediaController.packageName}" +
                                    ", playbackType: ${this.playbackType}, audioAttributes: ${this.audioAttributes}" +
                                    ", volumeControl: ${this.volumeControl}, maxVolume: ${this.maxVolume}" +
                                    ", currentVolume: ${this.currentVolume}"
                        )
                    }
                }

                override fun onExtrasChanged(extras: Bundle?) {
                    super.onExtrasChanged(extras)
                    LogUtils.d(
                        "MediaController.Callback onExtrasChanged ${mediaController.packageName}" +
                                ", extras: $extras"
                    )
                }

                // A metadata change makes this controller current and pushes the music info.
                // Title, artist, album artist and album are read here only for the log line.
                override fun onMetadataChanged(metadata: MediaMetadata?) {
                    if (metadata == null) {
                        return
                    }
                    val trackName = metadata.getString(MediaMetadata.METADATA_KEY_TITLE)
                    val artistName = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST)
                    val albumArtistName = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST)
                    val albumName = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM)
                    igsMediaControllerUtils?.setController(mediaController)
                    igsMediaControllerUtils?.getMusicInfoSendToCreekWatch()
                    val packageName = mediaController.packageName
                    LogUtils.d(
                        "MediaController.Callback onMetadataChanged ${this} ${packageName}" +
                                ", trackName: $trackName, artistName: $artistName" +
                                ", albumArtistName: $albumArtistName, albumName: $albumName"
                    )
                }

                override fun onPlaybackStateChanged(state: PlaybackState?) {
                    if (state == null) {
                        return
                    }
                    // Playing makes this controller current before pushing. Paused pushes the info
                    // without switching controller. Stopped clears the info. Any other state is
                    // only logged.
                    when (state.state) {
                        PlaybackState.STATE_PLAYING -> {
                            igsMediaControllerUtils?.setController(mediaController)
                            igsMediaControllerUtils?.getMusicInfoSendToCreekWatch()
                        }
                        PlaybackState.STATE_PAUSED -> {
                            igsMediaControllerUtils?.getMusicInfoSendToCreekWatch()
                        }
                        PlaybackState.STATE_STOPPED -> {
                            igsMediaControllerUtils?.clearMusicInfoSendToCreekWatch()
                        }
                    }
                    LogUtils.d(
                        "MediaController.Callback onPlaybackStateChanged ${mediaController.packageName}" +
                                ", state: ${state.state}"
                    )
                }

                override fun onQueueChanged(queue: MutableList<MediaSession.QueueItem>?) {
                    super.onQueueChanged(queue)
                    LogUtils.d(
                        "MediaController.Callback onQueueChanged ${mediaController.packageName}" +
                                ", queue: $queue"
                    )
                }

                override fun onQueueTitleChanged(title: CharSequence?) {
                    super.onQueueTitleChanged(title)
                    LogUtils.d(
                        "MediaController.Callback onQueueTitleChanged ${mediaController.packageName}" +
                                ", title: $title"
                    )
                }

                // Drops the package's stored callback, unregisters it from this controller and
                // clears the pushed music info. If the package has no entry, nothing else happens.
                override fun onSessionDestroyed() {
                    LogUtils.d("MediaController.Callback onSessionDestroyed  ${mediaController.packageName}，" +
                            " mediaControllerCallbackMap ${mediaControllerCallbackMap.keys.toString()}")
                    mediaControllerCallbackMap.remove(mediaController.packageName)?.let {
                        mediaController.unregisterCallback(it)
                        igsMediaControllerUtils?.clearMusicInfoSendToCreekWatch()
                    }
                }

                override fun onSessionEvent(event: String, extras: Bundle?) {
                    super.onSessionEvent(event, extras)
                    LogUtils.d(
                        "MediaController.Callback onSessionEvent ${mediaController.packageName}" +
                                ", event: $event, extras: $extras"
                    )
                }
            }
            // One callback per package name. The callback already stored for the package is
            // unregistered through the controller it was registered on before the new one takes
            // its place. Two sessions from the same package share this slot, and the later one wins.
            if (!mediaControllerCallbackMap.containsKey(mediaController.packageName)) {
                mediaControllerCallbackMap[mediaController.packageName] =
                    mediaControllerCallback
                mediaController.registerCallback(mediaControllerCallback)
            } else {
                mediaControllerCallbackMap[mediaController.packageName]?.let {
                    (mediaControllerMap[mediaController.packageName] ?: mediaController).unregisterCallback(it)
                }
                mediaControllerCallbackMap[mediaController.packageName] =
                    mediaControllerCallback
                mediaController.registerCallback(mediaControllerCallback)
            }
            // The controller map is updated after registration, so its entry matches the stored
            // callback. Because setController runs on every pass, the last controller in the list
            // ends up current.
            mediaControllerMap[mediaController.packageName] = mediaController
            igsMediaControllerUtils?.setController(mediaController)
            LogUtils.d(
                "MediaController.Callback registerCallback ${mediaController.packageName}" +
                        ", mediaControllerCallbackMap ${mediaControllerCallbackMap.size}"
            )
        }
    }

    /**
     * Called only after the device acknowledges a rejected call, so the next call starts without
     * stale overrides.
     */
    private fun resetContactName() {
        incomingCallPhoneNum = ""
        mContactName = ""
    }

    private fun sendMessageIncomingNotification(
        deviceBleManagerHandler: DeviceBleManagerHandler?,
        messageIncomingType: MessageIncomingType
    ) {
        // Each branch sends the buffered name and content for its type and ignores the send
        // result. It then clears name, content and counter even when the handler or manager is
        // null, because the calls are null-safe. Only the WeChat case returns early when both
        // buffers are empty; the other listed types send empty buffers too. Types without a branch
        // go to the empty else.
        when (messageIncomingType) {

            MessageIncomingType.Sms -> {
                LogUtils.e("ready to send sms name = $nameSMS , content = $contentSMS")
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(
                    nameSMS,
                    "123",
                    contentSMS,
                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
                )?.enqueue { _, _, _ -> }
                mSameTypeMsgCountSMS = 0
                nameSMS = ""
                contentSMS = ""
            }

            MessageIncomingType.WhatsApp -> {
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(
                    nameWhatsApp,
                    "123",
                    contentWhatsApp,
                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
                )?.enqueue { _, _, _ -> }
                mSameTypeMsgCountWhatsApp = 0
                nameWhatsApp = ""
                contentWhatsApp = ""
            }

            MessageIncomingType.WeChat -> {
                if (nameWeChat.isEmpty() && contentWeChat.isEmpty()) {
                    return
                }
                // This case passes the name as the second argument as well; the other cases pass a
                // fixed string there.
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(
                    nameWeChat,
                    nameWeChat,
                    contentWeChat,
                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
                )?.enqueue { _, _, _ -> }
                mSameTypeMsgCountWeChat = 0
                nameWeChat = ""
                contentWeChat = ""
            }

            MessageIncomingType.QQ -> {
                LogUtils.e("Send QQ Msg")
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(
                    nameQQ,
                    "123",
                    contentQQ,
                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
                )?.enqueue { _, _, _ -> }
                mSameTypeMsgCountQQ = 0
                nameQQ = ""
                contentQQ = ""
            }

            MessageIncomingType.WeCom -> {
                LogUtils.e("Send WeCom Msg")
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(
                    nameWeCom,
                    "123",
                    contentWeCom,
                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
                )?.enqueue { _, _, _ -> }
                mSameTypeMsgCountWeCom = 0
                nameWeCom = ""
                contentWeCom = ""
            }

            MessageIncomingType.SinaWeibo -> {
                LogUtils.e("Send SinaWeibo Msg")
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(
                    nameWeibo,
                    "123",
                    contentWeibo,
                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
                )?.enqueue { _, _, _ -> }
                mSameTypeMsgCountWeibo = 0
                nameWeibo = ""
                contentWeibo = ""
            }

            MessageIncomingType.LINE -> {
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(
                    nameLINE,
                    "123",
                    contentLINE,
                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
                )?.enqueue { _, _, _ -> }
                mSameTypeMsgCountLINE = 0
                nameLINE = ""
                contentLINE = ""
            }

            MessageIncomingType.Facebook -> {
                LogUtils.e("name = $nameFacebook , content = $contentFacebook")
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(
                    nameFacebook,
                    "123",
                    contentFacebook,
                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
                )?.enqueue { _, _, _ -> }
                mSameTypeMsgCountFacebook = 0
                nameFacebook = ""
                contentFacebook = ""
            }

            MessageIncomingType.Twitter -> {
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(
                    nameTwitter,
                    "123",
                    contentTwitter,
                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
                )?.enqueue { _, _, _ -> }
                mSameTypeMsgCountTwitter = 0
                nameTwitter = ""
                contentTwitter = ""
            }

            MessageIncomingType.Instagram -> {
                LogUtils.e("name = $nameIns , content = $contentIns")
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(
                    nameIns,
                    "",
                    contentIns,
                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
                )?.enqueue { _, _, _ -> }
                mSameTypeMsgCountIns = 0
                nameIns = ""
                contentIns = ""
            }

            MessageIncomingType.KakaoTalk -> {
                LogUtils.e("name = $nameKakao , content = $contentKakao")
                deviceBleManagerHandler?.manager?.sendMessageIncomingNotification(
                    nameKakao,
                    "",
                    contentKakao,
                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
                )?.enqueue { _, _, _ -> }
                mSameTypeMsgCountKakao = 0
                nameKakao = ""
                contentKakao = ""
            }
            else -> {

            }
        }
    }

    /**
     * 发送短信
     */
    private fun sendSms(
        smsSwitch: Boolean,
        deviceBleManagerHandler: DeviceBleManagerHandler,
        id: Int,
        mNotificationTitle: String,
        mNotificationText: String
    ) {
        // Drops the SMS when the message switch is off or compatible reports no incoming-message
        // support, before any buffer state is touched.
        if (!smsSwitch||!compatible(DeviceInformation.FunctionType.NOTIFICATION_INCOMING_MESSAGE_FUNCTION, deviceBleManagerHandler)) {
            return
        }
        receivedNewSMSMessage = true
        // Trace with sendSmsLocked's fixed id 0. At t=0 the first SMS takes the different-id
        // branch and is sent at once. At t=1000 a second SMS is within 1500 ms, so the count
        // becomes 1 and a check is posted for t=2500. At t=2000 a third SMS makes "Title[2]" with
        // two lines and posts a check for t=3500. The t=2500 check sends and resets the count, so
        // the t=3500 check sends nothing.
        if (id == mLastIdSMS) {
            if (System.currentTimeMillis() - mLastReceivedTimeSMS < 1500) {
                // The bracketed count in the title shows how many messages the burst holds; the
                // message that opened the burst was already sent on its own.
                mSameTypeMsgCountSMS++
                nameSMS = "$mNotificationTitle[$mSameTypeMsgCountSMS]"
                if (mSameTypeMsgCountSMS > 1) {
                    contentSMS = "$contentSMS\n"
                }
                var finalNotificationText = mNotificationText
                // Strips a "title:" prefix from the text. Example: title "T" and text "T: hi" give
                // " hi", with the space kept. The cut is at the first colon anywhere in the text.
                if (mNotificationText.contains("$mNotificationTitle:")) {
                    finalNotificationText =
                        mNotificationText.substring(mNotificationText.indexOf(':') + 1)
                }
                contentSMS += finalNotificationText
                isNeedSendSMS = false
                receivedNewSMSMessage = false
                // Handler() binds to the calling thread's Looper. Each message in a burst posts
                // its own check. When the check runs 1500 ms later, it sends the buffer only if
                // both flags are still false and the burst has not been sent yet.
                Handler().postDelayed(
                    {
                        if (!isNeedSendSMS && !receivedNewSMSMessage && mSameTypeMsgCountSMS > 0) {
                            sendMessageIncomingNotification(
                                deviceBleManagerHandler,
                                MessageIncomingType.Sms
                            )
                        }
                    }, 1500
                )
            } else if (!isNeedSendSMS) {
                // The gap is 1500 ms or more and no send is pending, so a new burst starts with
                // this message as entry [1] and is sent immediately.
                mSameTypeMsgCountSMS++
                nameSMS = "$mNotificationTitle[$mSameTypeMsgCountSMS]"
                if (mSameTypeMsgCountSMS > 1) {
                    contentSMS = "$contentSMS\n"
                }
                var finalNotificationText = mNotificationText
                if (mNotificationText.contains("$mNotificationTitle:")) {
                    finalNotificationText =
                        mNotificationText.substring(mNotificationText.indexOf(':') + 1)
                }
                contentSMS += finalNotificationText
                isNeedSendSMS = true
            } else {
                // The gap is 1500 ms or more while isNeedSendSMS is still true, so the buffers are
                // overwritten with this single message and it is sent at once.
                nameSMS = mNotificationTitle
                var finalNotificationText = mNotificationText
                if (mNotificationText.contains("$mNotificationTitle:")) {
                    finalNotificationText =
                        mNotificationText.substring(mNotificationText.indexOf(':') + 1)
                }
                contentSMS = finalNotificationText
            }
        } else {
            // A different id always replaces the buffers and sends immediately, dropping any
            // half-built burst text.
            nameSMS = mNotificationTitle
            var finalNotificationText = mNotificationText
            if (mNotificationText.contains("$mNotificationTitle:")) {
                finalNotificationText =
                    mNotificationText.substring(mNotificationText.indexOf(':') + 1)
            }
            contentSMS = finalNotificationText
            isNeedSendSMS = true
        }
        mLastReceivedTimeSMS = System.currentTimeMillis()
        mLastIdSMS = id
        // Only the non-burst branches reach this with the flag true; the burst branch leaves
        // sending to the delayed check.
        if (isNeedSendSMS) {
            sendMessageIncomingNotification(deviceBleManagerHandler, MessageIncomingType.Sms)
        }
    }

    /**
     * Sends one SMS to every handler that is not DeviceDisconnected, whose device supports app or
     * incoming-message notifications, and whose master switch is on. A null title becomes an empty
     * string. The SMS buffer, id and timestamp fields are shared by all handlers, so a second
     * handler in the same loop sees the first one's id and time.
     */
    internal fun sendSmsLocked(title: String?, body: String) {
        LogUtils.d("sendSmsLocked() called with: title = $title, body = $body")
        allBleManagerHandler.forEach { deviceBleManagerHandler ->
            if (deviceBleManagerHandler.deviceConnectStatus == ConnectStatus.DeviceDisconnected) {
                LogUtils.e("DeviceDisconnected")
                return@forEach
            }

            // 判断码表固件版本是否兼容
            val isCompatible = compatible(DeviceInformation.FunctionType.NOTIFICATION_APP_FUNCTION, deviceBleManagerHandler) ||
                    compatible(DeviceInformation.FunctionType.NOTIFICATION_INCOMING_MESSAGE_FUNCTION, deviceBleManagerHandler)
            if (!isCompatible) {
                return@forEach
            }
            val notificationSwitchInfo = getNotificationSwitchInfoFromSp(deviceBleManagerHandler)
            val masterSwitch = notificationSwitchInfo.masterSwitch
            val messageSwitch = notificationSwitchInfo.messageSwitch
            if (masterSwitch) {
                sendSms(
                    messageSwitch, deviceBleManagerHandler, 0,
                    title ?: "", body
                )
            }
        }
    }

    /**
     * 按主次排序后的设备列表：主设备、非配件、非手表在前，其余保持原顺序
     */
    fun getSortedList(list: List<DeviceBleManagerHandler>): List<DeviceBleManagerHandler> =
        list.sortedWith(
            compareByDescending<DeviceBleManagerHandler> { it.deviceInfo?.isMainDevice }
                .thenByDescending { it.deviceInfo?.isAccessory == false }
                .thenByDescending { !it.isWatchDevice() })

    /**
     * 设备主次排序
     */
    private fun sortDeviceList() {
        // Sort keys: isMainDevice true first, then non-accessories, then non-watches. sortedWith
        // is stable, so handlers that tie on all three keys keep their order. Example: [accessory,
        // watch, main] becomes [main, watch, accessory] when the watch's isAccessory is false.
        val sortedListWith = bleManagerHandlerList.sortedWith(
            compareByDescending<DeviceBleManagerHandler> { it.deviceInfo?.isMainDevice }
                .thenByDescending { it.deviceInfo?.isAccessory == false }
                .thenByDescending { !it.isWatchDevice() })
        // The field is refilled in place rather than replaced, so allBleManagerHandler, which
        // returns this same object, keeps seeing the current order.
        bleManagerHandlerList.clear()
        bleManagerHandlerList.addAll(sortedListWith)
        bleManagerHandlerListLiveData.postValue(bleManagerHandlerList)
    }

    /**
     * Disables and then re-enables this component. DONT_KILL_APP keeps the app process running
     * across both state changes.
     */
    private fun toggleNotificationListenerService() {
        val pm = packageManager
        pm.setComponentEnabledSetting(
            ComponentName(
                applicationContext,
                IGPDeviceService::class.java
            ), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
        )
        pm.setComponentEnabledSetting(
            ComponentName(
                applicationContext,
                IGPDeviceService::class.java
            ), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
        )
    }

    private fun tryReconnectService() {
        toggleNotificationListenerService()
        // requestRebind exists only from API 24 (N), so older versions rely on the component
        // toggle alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requestRebind(
                ComponentName(
                    applicationContext,
                    IGPDeviceService::class.java
                )
            )
        }
    }

    // <editor-fold defaultstate="collapsed" desc="设备列表处理">
    private val bleManagerHandlerList = CopyOnWriteArrayList<DeviceBleManagerHandler>()

    /** activity观察设备列表 */
    val bleManagerHandlerListLiveData = MutableLiveData<List<DeviceBleManagerHandler>>()

    /**
     * Returns the live list under a read-only type. Iterating it is not disturbed by concurrent
     * changes, because CopyOnWriteArrayList iterators walk the array as it was when they started.
     */
    val allBleManagerHandler: List<DeviceBleManagerHandler>
        get() = bleManagerHandlerList

    fun addBleManagerHandlerToList(
        handler: DeviceBleManagerHandler,
        needSort: Boolean = true,
    ) {
        // Duplicates by equals are not added again, but the list is still re-sorted or
        // republished. With needSort false the list is only posted as it stands.
        val isContain = bleManagerHandlerList.contains(handler)
        LogUtils.d("---HandlerList--- isContain=${isContain}   ${bleManagerHandlerList.size}")
        if (!isContain)
            bleManagerHandlerList.add(handler)
        if (needSort)
            sortDeviceList()
        else bleManagerHandlerListLiveData.postValue(bleManagerHandlerList)
    }

    /**
     * Guarded by the same lock as removeViewModel; handlers given this set see the addition as
     * well.
     */
    fun addVieModel(viewModel: BaseViewModel) {
        synchronized(mBaseViewModelSet) {
            mBaseViewModelSet.add(viewModel)
        }
    }

    /**
     * 连接码表设备
     * @param dbmHandler 设备ble管理器处理者
     * @param connectDeviceInformation 待连接码表信息
     * @param connectCallBack 状态改变回调
     */
    @SuppressLint("MissingPermission")
    suspend fun connectDevice(
        dbmHandler: DeviceBleManagerHandler,
        connectDeviceInformation: ScannedDevice,
        isFirstBind: Boolean,
        connectCallBack: ((StateDuringConnection) -> Unit)? = null,
    ): BleManager? {
        // Device identity: for non-accessories whose generation is not 1, matching
        // manufactureData; otherwise, matching address. A match stops only first binds. Reconnects
        // from the cache go ahead even though loadDeviceFromLocalFileAndConnectTheDevice has
        // already listed the handler.
        val isExistSameDevice = bleManagerHandlerList.any {
            if (connectDeviceInformation.generation != 1 && !connectDeviceInformation.isAccessory) {
                it.deviceInfo?.manufactureData == connectDeviceInformation.manufactureData
            } else {
                it.deviceInfo?.address == connectDeviceInformation.address
            }
        }
        LogUtils.d("isExistSameDevice = $isExistSameDevice   isFirstBind = $isFirstBind")
        if (isFirstBind && isExistSameDevice) {
            connectCallBack?.invoke(StateDuringConnection.ExistSameDevice)
            return null
        }
        val context: Context = this

        // A new IGPDeviceManager is built on every call and replaces whatever manager the handler
        // held before.
        val manager = IGPDeviceManager(context)
        manager.iGPDeviceType = DeviceInfoHelper.getDeviceBaseInfo(
            connectDeviceInformation.deviceName,
            connectDeviceInformation.generation!!
        )
        LogUtils.d("iGPDeviceType : connectDeviceInformation= $connectDeviceInformation")
        LogUtils.d(
            "manager?.iGPDeviceType :${manager.iGPDeviceType?.generation},${
                manager.iGPDeviceType?.dataReceiveTimeOut
            },${manager.iGPDeviceType?.sendFileMtuSize}"
        )
        // The handler is fully wired before the permission and Bluetooth checks. On the early
        // returns below, it keeps the new manager and callback but is marked DeviceDisconnected.
        dbmHandler.also { dbmh ->
            dbmh.manager = manager
            dbmh.initObserver()
            dbmh.mBaseViewModelSet = mBaseViewModelSet
            dbmh.deviceInfo = connectDeviceInformation
            dbmh.isFirstConnection = isFirstBind
            dbmh.igpService = this
            dbmh.connectCallBack = connectCallBack
            dbmh.firmwareCode = connectDeviceInformation.firmwareCode
        }
        val firstDevice = bleManagerHandlerList.firstOrNull()
        val deviceListStr = firstDevice?.deviceInfo?.deviceName
        LogUtils.d("--连接相关-- 初次连接, 设备list------ $deviceListStr")
        val bluetoothManager = com.blankj.utilcode.util.Utils.getApp()
            .getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // getRemoteDevice throws IllegalArgumentException for an address that is not a valid
        // Bluetooth hardware address string.
        val remoteDevice =
            bluetoothManager.adapter.getRemoteDevice(connectDeviceInformation.address)
        /*设备日志信息添加*/
        if (isFirstBind)
            ConnectDataCollection.addLog(dbmHandler, ConnectStepName.ClickOnTheFirstConnection, "start")
        // From API 31, BLUETOOTH_CONNECT is a runtime permission. Without it, the handler is
        // marked disconnected and null is returned. Below 31 the location permissions are only
        // logged and never block.
        if (Build.VERSION.SDK_INT >= 31) {
            LogUtils.d("--连接相关-- hasConnectPermission = ${XXPermissions.isGranted(context, Manifest.permission.BLUETOOTH_CONNECT)}, hasScanPermission = ${XXPermissions.isGranted(context, Manifest.permission.BLUETOOTH_SCAN)}")
            if (!XXPermissions.isGranted(context, Manifest.permission.BLUETOOTH_CONNECT)) {
                LogUtils.d("--连接相关-- BLUETOOTH_CONNECT  service 无权限")
                dbmHandler.deviceConnectStatus = ConnectStatus.DeviceDisconnected
                return null
            }
        } else {
            LogUtils.d("--连接相关-- coarseLocationPermission = ${XXPermissions.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)}, fineLocationPermission = ${XXPermissions.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)}")
        }
        if (!BluetoothUtil.checkBluetoothValid(context)) {
            LogUtils.d("--连接相关-- 蓝牙未开启")
            dbmHandler.deviceConnectStatus = ConnectStatus.DeviceDisconnected
            return null
        }
        ConnectHelper.checkConnectedDeviceCount(allBleManagerHandler)

        // retry(3, 200) retries the connect request up to 3 times, 200 ms apart, and
        // useAutoConnect(false) asks for a direct connection. enqueue returns at once, so the
        // manager is returned before the outcome is known; the done and fail callbacks report it
        // later.
        manager.connect(remoteDevice)
            ?.retry(3, 200)
            ?.useAutoConnect(false)
            ?.done {
                LogUtils.d("--连接相关-- 初次连接,调用连接, 连接--------------success---------------")
                /*设备日志信息添加*/
                if (isFirstBind)
                    ConnectDataCollection.addLog(dbmHandler, ConnectStepName.InitialRequestToConnect, "成功")
            }?.fail { device: BluetoothDevice, status: Int ->
                if (XXPermissions.isGranted(this, Manifest.permission.BLUETOOTH_CONNECT))
                    LogUtils.d("----连接设备----  连接fail  ${device.name}, ${device.address}，status=$status")
                else
                    LogUtils.d("----连接设备----  连接fail  ${device.address}，status=$status")
                /*设备日志信息添加*/
                ConnectDataCollection.clearLog(dbmHandler.connectLog)
                // Status -5 and -1 skip adding a step and reporting. Other failures on a first
                // bind add a failure step and report the log. The log is cleared first on every
                // failure.
                if (status != -5 && status != -1 && isFirstBind) {
                    ConnectDataCollection.addLog(
                        dbmHandler,
                        ConnectStepName.InitialRequestToConnect,
                        "失败 $status"
                    )
                    ConnectDataCollection.reportConnectData(dbmHandler.connectLog)
                }
                // ConnectionFailed is delivered on every failure, whether or not this is a first
                // bind.
                connectCallBack?.invoke(StateDuringConnection.ConnectionFailed)
                LogUtils.d("--连接相关-- 初次连接,调用连接, 失败状态码:$status")
            }?.enqueue()

        return manager
    }

    /**
     * 断开所有蓝牙设备的情况下断开连接 不清除本地设备缓存
     */
    suspend fun disconnectAllDeviceNotClearData() {
        // Iterating the copy-on-write list is not disturbed when watches are removed from it
        // during the loop. Removed watches still go through disconnectDeviceNotClearData
        // afterwards.
        allBleManagerHandler.forEach { it.also {
            if (it.isWatchDevice()) {
                WatchConnectHelper.getInstance().disconnectAndRemoveHandler(it)
                it.igpService?.onlyRemoveBleManagerHandler(it)
            }
            // An active live track, marked by a non-null fitId, is stopped before the device is
            // disconnected.
            if (it.mLiveTrackInformation.fitId != null) {
                it.stopLiveTrack()
            }
            LogUtils.d("断开设备--清除内存,不清本地 start ${it.deviceInfo?.deviceName}")
            it.disconnectDeviceNotClearData()
            LogUtils.d("断开设备--清除内存,不清本地 end ${it.deviceInfo?.deviceName}")
        }
        }
    }

    /** Callers also read it as the bleManagerHandler property. */
    @get:JvmName("bleManagerHandlerOf")
    val bleManagerHandler: DeviceBleManagerHandler? get() = getBleManagerHandler()

    /**
     * 根据当前设备地址获取设备ble管理器处理者
     * */
    fun getBleManagerHandler(): DeviceBleManagerHandler? {
        // Returns null when no current address is set or when no listed handler has that address.
        return currentDeviceAddress?.let { curAddress ->
            LogUtils.d("currentDeviceAddress--- $curAddress")
            getBleManagerHandlerByAddress(curAddress)
        }
    }

    fun getBleManagerHandlerByAddress(address: String): DeviceBleManagerHandler? {
        // Returns the first match in list order. Handlers with a null deviceInfo never match.
        return bleManagerHandlerList.find { dbmh -> dbmh.deviceInfo?.address == address }
    }

    /**
     * Returns the same choice as the home-screen display, so it can return a handler that is not
     * marked as main.
     */
    fun getMainBleManagerHandler(): DeviceBleManagerHandler? {
        return getDisplayBleManagerHandler()
    }

    /**
     * Returns null until initMusicControl has set up the media session manager.
     */
    fun getMediaControllerPackageNameList(): List<String>? {
        return mActiveSessions?.map {
            it.packageName
        }
    }

    @Synchronized
    fun initMusicControl() {
        // The check and the set both happen inside this @Synchronized method, so the setup runs at
        // most once. If notification access is still off, the flag stays false and a later call
        // tries again.
        val isInitialized = isInitializedMusicControl.get()
        LogUtils.d("service------  initMusicControl  isInitializedMusicControl = $isInitialized")
        if (isInitialized) {
            return
        }
        if (CommonUtils.isNotificationListenerEnabled(this@IGPDeviceService)) {
            LogUtils.d("service------  initMusicControl start")
            // 注册音量广播接收者
            val audioManager =
                applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            igsMediaControllerUtils = IgsMediaControllerUtils.create(audioManager)
            initMediaSessionManager()
            // Registered only after igsMediaControllerUtils is assigned, which is why onDestroy
            // can use that field's presence to decide whether to unregister.
            registerReceiver(
                igsMediaControllerUtils!!.volumeChangeReceiver,
                IntentFilter("android.media.VOLUME_CHANGED_ACTION")
            )
            isInitializedMusicControl.set(true)
            LogUtils.d("service------  initMusicControl end")
        }
    }

    private val isInitializedMusicControl = AtomicBoolean(false)

    private var timeZoneChangeReceiver: TimeZoneChangeReceiver? = null

    /**
     * 从本地存储文件加载设备信息列表并连接设备
     */
    fun loadDeviceFromLocalFileAndConnectTheDevice() {
        val userId = userIdentity.getUserId()
        LogUtils.d("从本地文件加载设备 userId = $userId")
        // A user id of 0 or below, or missing user information, counts as logged out. In that case
        // nothing is loaded and the sort flag is left untouched.
        val isNotLoggedIn = userId <= 0 || userIdentity.getUserInformation() == null
        LogUtils.d("从本地文件加载设备 " + if (isNotLoggedIn) "--未登陆--" else "--已登陆--")
        if (isNotLoggedIn) {
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            val deviceInfoListCache = getDeviceListFromLocalFile(userId)
            LogUtils.d("从本地文件加载设备 ---拿缓存数据--- deviceInfoListCache =  ${deviceInfoListCache?.size}, $deviceInfoListCache")
            val needSort = LocalCacheManager.getInstance().getDeviceSortFlag()
            // With no cached list, the sort flag is reset and nothing is connected.
            deviceInfoListCache ?: run {
                LocalCacheManager.getInstance().setDeviceSortFlag(false)
                return@launch
            }
            // distinctBy keeps the first entry for each address; for example, [A, B, A2] with A2
            // sharing A's address becomes [A, B]. Each kept entry gets a fresh handler, which is
            // added to the list before it is connected.
            deviceInfoListCache.distinctBy { device -> device.address }.forEach { connectDeviceInformation ->
                DeviceBleManagerHandler(null).also {
                    it.deviceInfo = connectDeviceInformation
                    addBleManagerHandlerToList(it, needSort)
                    // Cycle computers and accessories go through connectDevice as non-first binds,
                    // and watches go through WatchConnectHelper. Any other type is listed but not
                    // connected.
                    when (connectDeviceInformation.deviceType) {
                        DeviceType.CycleComputer, DeviceType.Accessory -> {
                            connectDevice(it, connectDeviceInformation, false)
                        }
                        DeviceType.Watch -> {
                            WatchConnectHelper.getInstance()
                                .connectWatch(it, connectDeviceInformation, false, this@IGPDeviceService)

                        }
                        else -> {}
                    }
                }
            }
            // The sort flag applies only to this one load and is cleared once every entry has been
            // handled.
            LocalCacheManager.getInstance().setDeviceSortFlag(false)
        }
    }

    /**
     * 绑定
     */
    override fun onBind(intent: Intent?): IBinder? = run {
        // instance is published here before super.onBind returns the binder.
        instance = this
        super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        // The order matters: listener reconnect, then call and SMS listeners, then device loading.
        // The ad caching and time-zone receiver do not depend on the devices.
        MelnevelApp.userID = UserIdentity().getUserId()
        tryReconnectService()
        requireListenPhoneStatus()
        mTelAndSmsListener.registerSmsReceiver(this)

        loadDeviceFromLocalFileAndConnectTheDevice()
        // Voice extraction starts 5000 ms after cacheAdInfoToLocal returns. Both run on the IO
        // dispatcher.
        MainScope().launch(Dispatchers.IO) {
            cacheAdInfoToLocal()
            delay(5000)
            NaviAudioManager.extractFemaleVoiceToFemaleLocalFolder(this@IGPDeviceService)
        }
        val timeZoneChange = TimeZoneChangeReceiver()
        timeZoneChange.igpDeviceService = this@IGPDeviceService
        registerReceiver(timeZoneChange, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
        // Stored so that onDestroy can unregister this exact receiver object.
        timeZoneChangeReceiver = timeZoneChange
    }

    override fun onDestroy() {
        super.onDestroy()
        // This receiver exists only if initMusicControl finished its setup, which also registered
        // it, so the unregister matches a registration.
        igsMediaControllerUtils?.volumeChangeReceiver?.let {
            unregisterReceiver(it)
        }
        mTelAndSmsListener.unRegisterSmsReceiver(this)
        sessionsChangedListener?.let {
            (getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager)
                .removeOnActiveSessionsChangedListener(it)
        }
        timeZoneChangeReceiver?.let { unregisterReceiver(it) }
        // Only stops call-state updates if requireListenPhoneStatus ran. LISTEN_NONE removes every
        // event for this listener.
        telephonyManager?.listen(customerPhoneStateListener, PhoneStateListener.LISTEN_NONE)
        if (instance === this) {
            instance = null
        }
        LogUtils.d("service------  onDestroy")
    }

    override fun onListenerConnected() {
        LogUtils.e("onListenerConnectedconnect")
    }

    override fun onListenerDisconnected() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Below API 24 no rebind is requested, so the listener stays disconnected until the
            // system binds it again.
            requestRebind(
                ComponentName(
                    applicationContext,
                    IGPDeviceService::class.java
                )
            )
        }
    }

    /**
     * 监听通知
     * @param sbn 状态栏通知
     * @param rankingMap 排名地图
     */
    override fun onNotificationPosted(
        sbn: StatusBarNotification?,
        rankingMap: RankingMap?
    ) {
        super.onNotificationPosted(sbn, rankingMap)
        val notificationCategory = sbn?.notification?.category
        val notificationExtras = sbn?.notification?.extras
        val notificationPkg = sbn?.packageName
        val notificationGroupKey = sbn?.groupKey
        val notificationLocalId = sbn?.id
        val notificationTag = sbn?.tag
        val notificationPostTime = sbn?.postTime
        val notificationTitle: String? = notificationExtras?.getString(Notification.EXTRA_TITLE)
        val notificationText = notificationExtras?.getString(Notification.EXTRA_TEXT)
        // getString returns null when the extra is not a plain String, for example a styled
        // CharSequence. In that case, or for an empty string, the text is read as a CharSequence.
        val mNotificationText =
            if (notificationText.isNullOrEmpty()) {
                notificationExtras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
            } else {
                val charSequence = notificationExtras?.getString(Notification.EXTRA_TEXT)
                charSequence
            }
        val category = sbn?.notification?.category
        LogUtils.w("onNotificationPosted category = $category")
        LogUtils.w("onNotificationPosted notificationTitle = ${notificationExtras?.getString(Notification.EXTRA_TITLE)}")
        LogUtils.w("onNotificationPosted notificationText = ${notificationExtras?.getString(Notification.EXTRA_TEXT)}")
        LogUtils.w("onNotificationPosted notificationText getCharSequence = ${notificationExtras?.getCharSequence(Notification.EXTRA_TEXT)}")

        // Ongoing notifications are dropped unless their category is CATEGORY_CALL. A null sbn is
        // not ongoing, so it is still passed on as null to both senders.
        if (sbn?.isOngoing == true) {
            if (sbn.notification?.category == Notification.CATEGORY_CALL) {
            } else {
                LogUtils.d("sendWatchNotification() filter ====== : category = $notificationCategory, notificationPkg = $notificationPkg, notificationTitle = $notificationTitle, notificationText = $mNotificationText")
                return
            }
        }
        WatchUtil.sendWatchNotification(notificationCategory, notificationPkg, notificationTitle, mNotificationText)
        sendNotificationToDeviceHelper.sendNotificationToDevice(sbn, this)
    }

    /**
     * 仅移除设备 不用于断开蓝牙
     */
    fun onlyRemoveBleManagerHandler(handler: DeviceBleManagerHandler) {
        // Only removes the handler. Unlike removeBleManagerHandler it posts no LiveData update,
        // and it never disconnects.
        bleManagerHandlerList.remove(handler)
    }

    fun refreshBleManagerHandlerListLiveData() {
        bleManagerHandlerListLiveData.postValue(bleManagerHandlerList)
    }

    /**
     * Returns false when logged out; otherwise returns whatever the save reports. Every listed
     * handler must have deviceInfo, or the !! throws.
     */
    suspend fun refreshDeviceInfoListLocalCache(): Boolean {
        val userId = userIdentity.getUserId()
        val isNotLoggedIn = userId <= 0 || userIdentity.getUserInformation() == null
        LogUtils.d("刷新 DeviceInfoList 本地缓存 userId = $userId, isNotLoggedIn = $isNotLoggedIn")
        if (isNotLoggedIn) {
            return false
        }
        return LocalCacheManager.getInstance()
            .saveDeviceInfoListToLocalFile(
                allBleManagerHandler.map { it.deviceInfo!! },
                userId.toString()
            )
    }

    suspend fun removeBleManagerHandler(handler: DeviceBleManagerHandler) {
        bleManagerHandlerList.remove(handler)
        LogUtils.d("---HandlerList---    ${bleManagerHandlerList.size}")
        bleManagerHandlerListLiveData.postValue(bleManagerHandlerList)
    }

    /**
     * A null view model is ignored.
     */
    fun removeViewModel(viewModel: BaseViewModel?) {
        synchronized(mBaseViewModelSet) {
            if (viewModel != null) {
                mBaseViewModelSet.remove(viewModel)
            }
        }
    }

    fun requireListenPhoneStatus() {
        // The TelephonyManager is stored even when the permission is missing, so onDestroy can
        // always call listen on it.
        telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23, call-state updates are registered only if READ_PHONE_STATE is already
            // granted. Granting it later needs another call to this method.
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephonyManager!!.listen(
                    customerPhoneStateListener,
                    PhoneStateListener.LISTEN_CALL_STATE
                )
            }
        } else {
            telephonyManager!!.listen(customerPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    fun setCurrDeviceAddress(address: String) {
        this.currentDeviceAddress = address
    }

    suspend fun setMainBleManagerHandler(address: String) {
        bleManagerHandlerList.forEach {
            it.deviceInfo?.apply {
                // Marks each handler whose address matches as main and all others as not main.
                // Handlers without deviceInfo are skipped.
                isMainDevice = it.deviceInfo?.address == address
            }
        }
        if (bleManagerHandlerList.size > 1) {
            // The sort is stable, so non-main handlers keep their relative order behind the main
            // one.
            bleManagerHandlerList.sortByDescending { it.deviceInfo?.isMainDevice }
        }
        bleManagerHandlerList.forEach {
            // Assigns each handler's deviceInfo to itself, which runs that property's setter; any
            // effect comes from that setter.
            it.deviceInfo = it.deviceInfo
        }
        // The new main flag is saved to the per-user cache before observers are notified.
        refreshDeviceInfoListLocalCache()
        bleManagerHandlerListLiveData.postValue(bleManagerHandlerList)
    }

    fun startForegroundService(title: String, content: String, channelName: String) {
    }

    fun swapDevice(from: Int, to: Int) {
        // Equal or out-of-range indices leave the list and LiveData untouched. Example:
        // swapDevice(0, 2) on [A, B, C] gives [C, B, A].
        if (from == to) return
        if (from < 0 || from >= bleManagerHandlerList.size ||
            to   < 0 || to   >= bleManagerHandlerList.size
        ) {
            return
        }
        // 交换两个元素
        val tmp = bleManagerHandlerList[from]
        bleManagerHandlerList[from] = bleManagerHandlerList[to]
        bleManagerHandlerList[to]   = tmp
        bleManagerHandlerListLiveData.postValue(bleManagerHandlerList)
    }

    // </editor-fold>

    var deviceUserDataChangedLiveDate =
        MutableLiveData<String>()

    var userOpenAutoSyncExistRepairFileLiveDate =
        MutableLiveData<Boolean>()

}
