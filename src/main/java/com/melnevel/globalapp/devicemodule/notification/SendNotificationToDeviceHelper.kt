/*
 * Forwards phone-call events and app notifications from the phone to connected cycle computers
 * over BLE. sendIncomingCallToDevice turns telephony states into an incoming-call message or an
 * answer or reject operation, tracking the previous state in lastCallState.
 * sendNotificationToDevice reads a StatusBarNotification, takes the caller number and name from
 * call notifications, drops media-player, empty and repeated notifications, applies the stored
 * switches and app lists, and then sends the title and text. Both entry points launch their
 * sending on mainScope. The private send methods pick ready cycle computers from the device
 * service and check each device's supported functions. The number and name fields link the two
 * paths: notifications fill them, the call send methods read them, and an idle call state clears
 * them.
 */
package com.melnevel.globalapp.devicemodule.notification

import android.app.Notification
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Ins
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.CallStatus
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.globalapp.util.Utils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 智能通知，发送通知到设备
 */
class SendNotificationToDeviceHelper {
    /**
     * Coroutines launched here run on the main dispatcher, and because MainScope uses a
     * SupervisorJob, one failing send does not cancel the others.
     */
    private val mainScope = MainScope()
    private val smartNotificationsUseCase = SmartNotificationsUseCase()

    /**
     * Filled from call-notification titles; an empty string means none has been seen since the
     * last idle state.
     */
    private var incomingCallPhoneNum = ""
    private var mContactName = ""
    /**
     * Holds the previous telephony state, so idle or off-hook can be told apart as a reject or an
     * answer; it is UNKNOWN during the ringing pause.
     */
    private var lastCallState = CallStatus.STATE_UNKNOWN
    /**
     * Id and postTime of the last notification that had a title or text; only the immediately
     * previous one is kept for duplicate checks.
     */
    private var lastNotificationId: Int? = null
    private var lastNotificationTime: Long? = null

    /**
     * 发送来电信息给码表
     *
     * @param phoneNumber 电话号码
     * @param contactName 联系人名字
     */
    private suspend fun sendIncomingCallMessageToDevice(phoneNumber: String, contactName: String) {
        // With no device service, nothing is sent and nothing is logged.
        val deviceService = MelnevelApp.igpDeviceService ?: return

        // Only cycle computers whose manager reports ready and whose "Notice phone call" switch (set per device on
        // the smart notifications screen) is on are sent anything. Devices without info are skipped.
        deviceService.allBleManagerHandler?.filter { deviceHandler ->
            deviceHandler.deviceInfo?.deviceType == DeviceType.CycleComputer && deviceHandler.manager?.isReady == true
                    && deviceService.getNotificationSwitchInfoFromSp(deviceHandler).incomingCallSwitch
        }?.forEach { device ->
            val deviceInfo = device.deviceInfo ?: return@forEach
            // Only the incoming-call function is checked here; support for app or message
            // notifications plays no part for calls.
            val supportNotificationAPP = isSupportIncomingCall(deviceInfo)
            LogUtils.d("智能通知-> 发送来电信息给码表 deviceName = ${deviceInfo.deviceName}, incomingCallPhoneNum = $incomingCallPhoneNum, mContactName = $mContactName, phoneNumber = $phoneNumber, contactName = $contactName, supportNotificationAPP = $supportNotificationAPP")
            if (!supportNotificationAPP) return@forEach

            // runCatching keeps a failed send from ending the loop, so the remaining devices are
            // still tried; each send is awaited before the next device.
            runCatching {
                device.manager?.sendPhoneCallIncomingNotification(
                    if (mContactName.isEmpty()) contactName else mContactName,
                    if (incomingCallPhoneNum.isEmpty()) phoneNumber else incomingCallPhoneNum,
                    "",
                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
                )?.retry(0)?.await()
            }.onSuccess { result ->
                LogUtils.d("智能通知-> 发送来电信息给码表成功")
            }.onFailure {
                LogUtils.d("智能通知-> 发送来电信息给码表失败")
            }
        }
    }

    /**
     * 发送来电操作给码表
     *
     * @param phoneNumber 电话号码
     * @param contactName 联系人名字
     * @param insOperateType 来电操作类型
     */
    private suspend fun sendIncomingCallOperationToDevice(
        phoneNumber: String,
        contactName: String,
        insOperateType: Ins.INS_OPERATE_TYPE
    ) {
        // Uses the same device filter as sendIncomingCallMessageToDevice, so an operation reaches
        // only devices that could have received the incoming call.
        val deviceService = MelnevelApp.igpDeviceService ?: return

        deviceService.allBleManagerHandler?.filter { deviceHandler ->
            deviceHandler.deviceInfo?.deviceType == DeviceType.CycleComputer && deviceHandler.manager?.isReady == true
                    && deviceService.getNotificationSwitchInfoFromSp(deviceHandler).incomingCallSwitch
        }?.forEach { device ->
            val deviceInfo = device.deviceInfo ?: return@forEach
            // A device lacking the incoming-call function gets no answer or reject operation,
            // matching the message path.
            val supportNotificationAPP = isSupportIncomingCall(deviceInfo)
            LogUtils.d("智能通知-> 发送来电操作给码表 deviceName = ${deviceInfo.deviceName}, incomingCallPhoneNum = $incomingCallPhoneNum, mContactName = $mContactName, phoneNumber = $phoneNumber, contactName = $contactName, supportNotificationAPP = $supportNotificationAPP")
            if (!supportNotificationAPP) return@forEach

            runCatching {
                // Name and number fall back to the parameters only while the notification-derived
                // fields are empty, as in the incoming-call message.
                device.manager?.sendPhoneCallOperation(
                    if (mContactName.isEmpty()) contactName else mContactName,
                    if (incomingCallPhoneNum.isEmpty()) phoneNumber else incomingCallPhoneNum,
                    "",
                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm"),
                    insOperateType
                )?.retry(0)?.await()
            }.onSuccess { result ->
                LogUtils.d("智能通知-> 发送来电操作给码表成功")
            }.onFailure {
                LogUtils.d("智能通知-> 发送来电操作给码表失败")
            }
        }
    }

    /**
     * 发送消息到码表设备
     *
     * @param title 通知标题
     * @param text 通知文案
     */
    private suspend fun sendMsgToCycleComputer(title: String?, text: String?) {
        val deviceService = MelnevelApp.igpDeviceService ?: return
        // Unlike the call methods, no per-device switch is read here; the caller applies the SMS
        // and app switches before calling.
        deviceService.allBleManagerHandler?.filter { deviceHandler ->
            deviceHandler.deviceInfo?.deviceType == DeviceType.CycleComputer && deviceHandler.manager?.isReady == true
        }?.forEach { device ->
            val deviceInfo = device.deviceInfo ?: return@forEach
            val supportNotificationAPP = isSupportNotificationAPP(deviceInfo)
            val supportNotificationMsg = isSupportNotificationMsg(deviceInfo)
            LogUtils.d("智能通知-> 发送消息到码表设备 deviceName = ${deviceInfo.deviceName},title = $title, text = $text, supportNotificationAPP = $supportNotificationAPP, supportNotificationMsg = $supportNotificationMsg")
            // A device is sent the message if it supports either app or SMS notifications; it is
            // skipped only when it supports neither.
            if (!supportNotificationAPP && !supportNotificationMsg) return@forEach

            runCatching {
                // The title and text are passed through unchanged and may be null; the second
                // argument is always null.
                device.manager?.sendMessageIncomingNotification(
                    title,
                    null,
                    text,
                    Utils.getCurrentTimeByFormat("yyyy-MM-dd HH:mm")
                )?.retry(0)?.await()
            }.onSuccess { result ->
                LogUtils.d("智能通知-> 发送消息到码表设备成功")
            }.onFailure {
                LogUtils.d("智能通知-> 发送消息到码表设备失败")
            }
        }
    }

    /**
     * 发送来电到设备
     * @param state 来电状态 0:挂断，1:响铃，2:接听
     */
    fun sendIncomingCallToDevice(
        state: Int,
        phoneNumber: String,
        contactName: String
    ) {
        LogUtils.d("智能通知-> 发送来电到设备 state = $state, phoneNumber = $phoneNumber, contactName = $contactName")
        // State is compared with TelephonyManager constants (IDLE 0, RINGING 1, OFFHOOK 2); any
        // other value matches no branch and sends nothing.
        mainScope.launch {
            // The switches are read inside the coroutine, so their values at run time count, not
            // at the time of the call; the incoming-call switch is read per device when sending.
            if (!smartNotificationsUseCase.notificationAccessPermissionSwitchFromSP) {
                LogUtils.d("智能通知-> 通知访问权限开关关闭")
                return@launch
            }
            when (state) {
                // The number and name are cleared afterwards, so the next call's first call
                // notification sets the number again.
                TelephonyManager.CALL_STATE_IDLE -> {
                    // 挂断
                    if (lastCallState == CallStatus.STATE_RINGING) {
                        // 响铃中挂断，发送拒接
                        sendIncomingCallOperationToDevice(
                            phoneNumber,
                            contactName,
                            Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_REJECT_CALL
                        )
                    }
                    lastCallState = CallStatus.STATE_IDLE
                    incomingCallPhoneNum = ""
                    mContactName = ""
                }
                // Off-hook without a prior ringing state, such as after the 1.5 s pause was cut
                // short, sends nothing but still records OFFHOOK; the number and name are kept
                // until idle.
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    // 接听
                    if (lastCallState == CallStatus.STATE_RINGING) {
                        // 响铃中接听，发送接听
                        sendIncomingCallOperationToDevice(
                            phoneNumber,
                            contactName,
                            Ins.INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_ANSWER_CALL
                        )
                    }
                    lastCallState = CallStatus.STATE_OFFHOOK
                }
                TelephonyManager.CALL_STATE_RINGING -> {
                    // 电话状态
                    if (lastCallState == CallStatus.STATE_RINGING) {
                        // A repeated ringing report for the same call is ignored, so the device
                        // gets the incoming call once.
                        return@launch
                    }
                    // The number and name are read only after this pause, so values picked up from
                    // call notifications in the meantime are used. The state stays unknown during
                    // the pause, so a call that ends or is answered within these 1.5 s is not sent
                    // and sends no reject or answer either.
                    lastCallState = CallStatus.STATE_UNKNOWN
                    delay(1500)
                    if (lastCallState != CallStatus.STATE_UNKNOWN) return@launch
                    // RINGING is set before sending, so an idle or off-hook arriving during the
                    // send still produces a reject or answer.
                    lastCallState = CallStatus.STATE_RINGING
                    // 有新来电，直发
                    sendIncomingCallMessageToDevice(phoneNumber, contactName)
                }
            }
        }
    }

    /**
     * Field updates up to the first launch happen on the caller's thread; only the switch checks
     * and sending run in coroutines.
     */
    fun sendNotificationToDevice(sbn: StatusBarNotification?, igpDeviceService: IGPDeviceService) {
        if (sbn == null) return
        val category = sbn.notification?.category // 通知类型 call|msg
        val title = sbn.notification?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString() // 通知标题
        val text = sbn.notification?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString() // 通知文案
        val id = sbn.id // 通知Id
        val tag = sbn.tag // 通知tag
        val time = sbn.postTime // 通知时间
        val notificationPkg = sbn.packageName // app包名
        // 是否系统应用
        val isSystemApp = smartNotificationsUseCase.isSystemApp(notificationPkg)

        LogUtils.d("智能通知-> category = $category, title = $title, text = $text, id = $id, tag = $tag, time = $time, notificationPkg = $notificationPkg, isSystemApp = $isSystemApp")

        val musicAppList = igpDeviceService.getMediaControllerPackageNameList()
        LogUtils.d("智能通知-> musicAppList = $musicAppList")
        // Media-player packages are dropped before the call capture, so their notifications never
        // set the caller number or the duplicate state.
        if (musicAppList != null && musicAppList.contains(notificationPkg)) {
            LogUtils.d("智能通知-> 过滤音乐播放器 packageName = $notificationPkg")
            return
        }

        // 获取来电类型，获取来电号码
        if (!category.isNullOrEmpty() && category == Notification.CATEGORY_CALL) {
            if (!title.isNullOrEmpty()) {
                // The first non-empty call-notification title is taken as the number, with all
                // whitespace removed; every later one overwrites the contact name. Both fields
                // are cleared when the call goes idle, and while non-empty they take precedence
                // over the parameters in the send methods.
                if (incomingCallPhoneNum.isEmpty()) {
                    // For example, a title of "123 456 789" is stored as "123456789".
                    incomingCallPhoneNum = title.replace("\\s".toRegex(), "")
                } else {
                    mContactName = title!!
                }
                LogUtils.d("智能通知-> 来电电话 = $incomingCallPhoneNum, 来电联系人 = $mContactName")
            }
        }

        // Returning before the duplicate check leaves the last id and time unchanged for
        // notifications without a title or text.
        if (title.isNullOrEmpty() && text.isNullOrEmpty()) {
            LogUtils.d("智能通知-> 标题和文案都为空")
            return
        }

        val mLastNotificationId = lastNotificationId
        val mLastNotificationTime = lastNotificationTime
        LogUtils.d("智能通知-> 上次通知id = $mLastNotificationId, 上次通知时间 = $mLastNotificationTime, 本次通知id = $id, 本次通知时间 = $time")
        // A notification counts as a repeat only when both id and postTime match the previous one.
        // Example: id 5 at time 1000, then id 5 at 1000, is dropped; id 5 at 2000 is processed.
        if (mLastNotificationId != null && id == mLastNotificationId) {
            // ID和时间都重复，则为重复通知不做处理
            if (mLastNotificationTime != null && time == mLastNotificationTime) {
                LogUtils.d("智能通知-> 重复通知，直接返回")
                return
            }
        }
        // Recorded before the category and switch filters, so a notification dropped later still
        // counts for the next duplicate check.
        lastNotificationId = id
        lastNotificationTime = time

        // Call and missed-call notifications from system apps stop here; from other apps they,
        // like non-system messages and every other category including null, continue to the
        // generic path.
        when (category) {
            // 未接来电以及来电通知
            Notification.CATEGORY_CALL,
            Notification.CATEGORY_MISSED_CALL -> {
                LogUtils.d("智能通知-> 来电通知")
                if (isSystemApp) return
            }
            // 短信消息
            Notification.CATEGORY_MESSAGE -> {
                LogUtils.d("智能通知-> 短信通知")
                if (isSystemApp) {
                    // For system SMS apps, both the access-permission switch and the SMS switch
                    // must be on, and the method returns either way.
                    if (!smartNotificationsUseCase.notificationAccessPermissionSwitchFromSP) {
                        LogUtils.d("智能通知-> 通知访问权限开关关闭")
                        return
                    }
                    if (!smartNotificationsUseCase.smsNotificationSwitchFromSP) {
                        LogUtils.d("智能通知-> 短信通知开关关闭")
                    } else {
                        // The SMS send is launched without waiting, and the method returns
                        // immediately afterwards.
                        mainScope.launch {
                            sendMsgToCycleComputer(title, text)
                        }
                    }
                    return
                }
            }
        }

        // Generic path: the switches and lists are read when the coroutine runs, not when the
        // notification arrives.
        mainScope.launch {
            if (!smartNotificationsUseCase.notificationAccessPermissionSwitchFromSP) {
                LogUtils.d("智能通知-> 通知访问权限开关关闭")
                return@launch
            }
            // 所有app通知开关关闭时，过滤不在应用列表中的系统应用
            if (!smartNotificationsUseCase.allAppsNotificationSwitchFromSP) {
                // 过滤系统通知
                val appList =
                    smartNotificationsUseCase.getInstalledAppsListFromFile().map { it.packageName }
                LogUtils.d("智能通知-> 所有app size = ${appList.size}")
                // An empty installed-app list turns this filter off; otherwise only system apps
                // missing from the list are dropped, and non-system apps always pass.
                if (appList.isNotEmpty()) {
                    if (!appList.contains(notificationPkg) && isSystemApp) {
                        LogUtils.d("智能通知-> 不在列表中的系统应用 packageName = $notificationPkg")
                        return@launch
                    }
                }
            }
            // 接收通知列表，黑名单
            val notReceiveList =
                smartNotificationsUseCase.getNotReceiveNotificationAppListFromFile()
                    .map { it.packageName }
            // The not-receive list applies whether or not the all-apps switch is on.
            if (notReceiveList.contains(notificationPkg)) {
                LogUtils.d("智能通知-> 不接收通知的应用 packageName = $notificationPkg")
                return@launch
            }

            // Which devices get the message, and whether they support it, is decided inside
            // sendMsgToCycleComputer.
            sendMsgToCycleComputer(title, text)
        }
    }

    /**
     * Each helper returns false for a null device; it is callable without an instance and checks
     * one function type through isCompatible.
     */
    companion object {
        /**
         * 是否支持通知来电
         * @return true 支持，false 不支持
         */
        fun isSupportIncomingCall(deviceInfo: ScannedDevice?): Boolean {
            return deviceInfo?.isCompatible(DeviceInformation.FunctionType.NOTIFICATION_INCOMING_CALL_FUNCTION)
                ?: false
        }

        /**
         * 是否支持通知App
         * @return true 支持，false 不支持
         */
        fun isSupportNotificationAPP(deviceInfo: ScannedDevice?): Boolean {
            return deviceInfo?.isCompatible(DeviceInformation.FunctionType.NOTIFICATION_APP_FUNCTION)
                ?: false
        }

        /**
         * 是否支持通知短信
         * @return true 支持，false 不支持
         */
        fun isSupportNotificationMsg(deviceInfo: ScannedDevice?): Boolean {
            return deviceInfo?.isCompatible(DeviceInformation.FunctionType.NOTIFICATION_INCOMING_MESSAGE_FUNCTION)
                ?: false
        }
    }


}
