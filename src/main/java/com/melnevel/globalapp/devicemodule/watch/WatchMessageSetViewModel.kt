/*
 * Keeps the watch's per-app message notification switches as Compose state and syncs them with the
 * connected device. On construction the view model reads the device settings through
 * getMessageOnOff and maps each returned item onto one Boolean switch. The UI then flips switches
 * locally, through the setters or by assigning the public properties. Nothing reaches the watch
 * until setSmartNotificationSwitch builds one SET message from every switch and sends it with
 * setMessageOnOff. Both device calls run in viewModelScope, raise isRequesting while they work,
 * and show a toast when they go wrong. The read mapping and the write list must cover the same
 * apps, or a switch is either never loaded from the device or never saved to it.
 */
package com.melnevel.globalapp.devicemodule.watch

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.proto.Enums
import com.melnevel.globalapp.creeksdk.proto.Message
import com.melnevel.globalapp.creeksdk.proto.Message.protocol_message_notify_switch
import com.melnevel.globalapp.creeksdk.proto.Message.protocol_message_notify_switch_item
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.launch

/**
 * Each public switch starts false and stays false until a device reply sets it. callSwitchState is
 * the exception: it is private and starts true. Every switch is backed by mutableStateOf, so any
 * write, from a setter, a direct assignment or the read coroutine, recomposes the composables that
 * read it. The public properties also have public setters, so the UI can bypass the set* methods;
 * the result is the same.
 */
class WatchMessageSetViewModel : BaseViewModel() {

    // 消息信息
    private var messageInfo by mutableStateOf<Message.protocol_message_notify_switch_inquire_reply?>(null)

    // 是否开启智能通知
    var smartNotificationSwitchState by mutableStateOf(false)
    // 来电状态
    private var callSwitchState by mutableStateOf(true)

    // 消息状态
    var messageSwitchState by mutableStateOf(false)

    // 微信状态
    var wechatSwitchState by mutableStateOf(false)

    // QQ状态
    var qqSwitchState by mutableStateOf(false)

    // WhatsApp状态
    var whatsappSwitchState by mutableStateOf(false)

    // Tiktok状态
    var tiktokSwitchState by mutableStateOf(false)

    // Google Maps状态
    var googleMapsSwitchState by mutableStateOf(false)

    // Instagram状态
    var instagramSwitchState by mutableStateOf(false)

    // Gmail状态
    var gmailSwitchState by mutableStateOf(false)

    // Telegram Messenger状态
    var telegramMessengerSwitchState by mutableStateOf(false)

    // Youtube状态
    var youtubeSwitchState by mutableStateOf(false)

    // Facebook状态
    var facebookSwitchState by mutableStateOf(false)

    // Snapchat状态
    var snapchatSwitchState by mutableStateOf(false)

    // doordash-missing状态
    var doorDashMissingSwitchState by mutableStateOf(false)

    // Amazon_shopping状态
    var amazonShoppingSwitchState by mutableStateOf(false)

    // Discord状态
    var discordSwitchState by mutableStateOf(false)

    // X状态
    var xSwitchState by mutableStateOf(false)

    // Uber状态
    var uberSwitchState by mutableStateOf(false)

    // Microsoft Teams状态
    var microsoftTeamsSwitchState by mutableStateOf(false)

    // Microsoft Outlook状态
    var microsoftOutlookSwitchState by mutableStateOf(false)

    // LinkedIn状态
    var linkedInSwitchState by mutableStateOf(false)

    // Messenger状态
    var messengerSwitchState by mutableStateOf(false)

    // Uber eats状态
    var uberEatsSwitchState by mutableStateOf(false)

    // WhatsApp Business状态
    var whatsAppBusinessSwitchState by mutableStateOf(false)

    // Google Chat状态
    var googleChatSwitchState by mutableStateOf(false)

    // BAC Bank状态
    var bacBankSwitchState by mutableStateOf(false)

    // Banco General状态
    var bancoGeneralSwitchState by mutableStateOf(false)

    // Line状态
    var lineSwitchState by mutableStateOf(false)

    // Skype状态
    var skypeSwitchState by mutableStateOf(false)

    // KaKao状态
    var kaKaoSwitchState by mutableStateOf(false)

    /**
     * Loads the device state as soon as the view model exists, so the screen opens with the
     * watch's current settings rather than the false defaults. The UI can call
     * getPreferencesFromDevice again later to refresh them.
     */
    init {
        getPreferencesFromDevice()
    }

    /**
     * 获取消息信息
     */
    fun getPreferencesFromDevice() {
        // Reads the switch list from the watch and copies it into the Compose state. Here the busy
        // flag is raised inside the coroutine, whereas setSmartNotificationSwitch raises it before
        // launching. In both methods it is lowered at the end of the coroutine, after a reply, a
        // null reply or an exception alike, because onSuccess and onFailure both return normally.
        viewModelScope.launch {
            isRequesting.postValue(true)
            // Any exception thrown while querying the device lands in onFailure below instead of
            // escaping the coroutine.
            val result = runCatching {
                // With no current handler, or a handler without a watchManagerHelper, the safe
                // calls yield null without contacting the device. The null branch below reports
                // that as a time-out.
                val msg = currBleManagerHandler?.watchManagerHelper?.getMessageOnOff()
                msg
            }
            result.onSuccess { msg ->
                if (msg != null) {
                    // The switch shows on only when the watch reports it on and the phone has
                    // notification listener access enabled for this app. For example, a device
                    // value of true with listener access off gives false, so the UI shows it off
                    // even though the watch still has it on.
                    smartNotificationSwitchState = msg.notifySwitch && CommonUtils.isNotificationListenerEnabled(MelnevelApp.mApplication)
                    // Logs the whole reply before any per-item switch is touched.
                    LogUtils.d("getMessageOnOff = $msg")
                    // Each item sets at most one switch. Item types with no branch below, such as
                    // Missed_Call and Spotify, are ignored. A switch whose type is missing from
                    // the reply keeps its previous value, which is false on the first load. If the
                    // same type appears twice, the later item wins.
                    msg.items_.forEach {
                        // The last logged field is the same comparison the branches use, so the
                        // log shows the Boolean each item produces.
                        LogUtils.d("getMessageOnOff item-> notifyFlag: ${it.notifyFlag}, remindType:${it.remindType}, ${it.notifyFlag == Enums.notify_type.ALLOW }")
                        // A switch becomes true only for ALLOW. Any other notify flag, CLOSE
                        // included, gives false.
                        when (it.remindType) {
                            Enums.message_remind_type.SMS -> { messageSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Wechat -> { wechatSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.QQ -> { qqSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Whatsapp -> { whatsappSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Tiktok -> { tiktokSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Google_Maps -> { googleMapsSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Instagram -> { instagramSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Gmail -> { gmailSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Telegram_Messenger -> { telegramMessengerSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Youtube -> { youtubeSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Facebook -> { facebookSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Snapchat -> { snapchatSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Door_Dash_missing -> { doorDashMissingSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Amazon_shopping -> { amazonShoppingSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Discord -> { discordSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            // The device's Twitter item drives the X switch; the property names
                            // differ but they are the same entry.
                            Enums.message_remind_type.Twitter -> { xSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Uber -> { uberSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Microsoft_Teams -> { microsoftTeamsSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Microsoft_Outlook -> { microsoftOutlookSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.LinkedIn -> { linkedInSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Messenger -> { messengerSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Uber_eats -> { uberEatsSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.WhatsApp_Business -> { whatsAppBusinessSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Google_Chat -> { googleChatSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.BAC_Bank -> { bacBankSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Banco_General -> { bancoGeneralSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Line -> { lineSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            Enums.message_remind_type.Skype -> { skypeSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            // KAKAO is the last mapped type. A remind type added to the enum later
                            // falls into else and changes nothing until a branch is written here.
                            Enums.message_remind_type.KAKAO -> { kaKaoSwitchState = it.notifyFlag == Enums.notify_type.ALLOW }
                            else -> {}
                        }
                    }
                    // The raw reply is stored only after every switch has been updated from it,
                    // and only for a non-null reply.
                    messageInfo = msg
                } else {
                    // A null reply, whether from a missing handler or from the device call itself,
                    // is shown as a time-out. It leaves all switches and messageInfo unchanged.
                    ToastUtils.showShort(R.string.request_time_out_please_try_again)
                }
            }.onFailure {
                // Reached only on an exception. This read path shows the same set-failed text as
                // the write path, and the switches stay as they were.
                ToastUtils.showShort(R.string.set_failed)
            }
            isRequesting.postValue(false)
        }
    }

    /**
     * 设置智能通知开关
     */
    fun setSmartNotificationSwitch(onSuccess: () -> Unit = {}) {
        // Sends the whole current switch set to the watch as one SET message, so every app item is
        // written on each call, not just the one the user changed. The flag is raised before
        // launching, so it is already true when this method returns, and it stays up until the
        // send finishes.
        isRequesting.postValue(true)
        // The message takes the switch values at the moment it is built.
        // smartNotificationSwitchState is sent as it stands, without the listener check applied
        // when reading. accessDetailsDirectSwitch is always true. The Missed_Call item uses
        // callSwitchState, which nothing in this class changes, so it always goes out as ALLOW.
        // The Spotify item is always CLOSE because there is no Spotify switch. Each item calls
        // setRemindType and then setRemindTypeValue, and in protobuf-generated builders both write
        // the same enum field. The number passed last is therefore the value sent.
        viewModelScope.launch {
            //  提交到设备上去
            val m = protocol_message_notify_switch.newBuilder()
                .setNotifySwitch(smartNotificationSwitchState)
                .setAccessDetailsDirectSwitch(true)
                .setOperate(Enums.operate_type.SET)
                .addAllItems(
                    listOf(
                        // 来电
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Missed_Call)
                            .setRemindTypeValue(4)
                            .setNotifyFlag( if (callSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // 消息
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.SMS)
                            .setRemindTypeValue(1)
                            .setNotifyFlag( if (messageSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // 微信
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Wechat)
                            .setRemindTypeValue(13)
                            .setNotifyFlag( if (wechatSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // QQ
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.QQ)
                            .setRemindTypeValue(22)
                            .setNotifyFlag( if (qqSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // WhatsApp
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Whatsapp)
                            .setRemindTypeValue(9)
                            .setNotifyFlag( if (whatsappSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Tiktok
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Tiktok)
                            .setRemindTypeValue(11)
                            .setNotifyFlag( if (tiktokSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Google Maps
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Google_Maps)
                            .setRemindTypeValue(30)
                            .setNotifyFlag( if (googleMapsSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Instagram
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Instagram)
                            .setRemindTypeValue(7)
                            .setNotifyFlag( if (instagramSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Gmail
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Gmail)
                            .setRemindTypeValue(19)
                            .setNotifyFlag( if (gmailSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Telegram Messenger
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Telegram_Messenger)
                            .setRemindTypeValue(16)
                            .setNotifyFlag( if (telegramMessengerSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Youtube
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Youtube)
                            .setRemindTypeValue(24)
                            .setNotifyFlag( if (youtubeSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Facebook
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Facebook)
                            .setRemindTypeValue(5)
                            .setNotifyFlag( if (facebookSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Snapchat
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Snapchat)
                            .setRemindTypeValue(8)
                            .setNotifyFlag( if (snapchatSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // doordash-missing
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Door_Dash_missing)
                            .setRemindTypeValue(27)
                            .setNotifyFlag( if (doorDashMissingSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Spotify
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Spotify)
                            .setRemindTypeValue(32)
                            .setNotifyFlag(Enums.notify_type.CLOSE  )
                            .build(),
                        //  amazon_shopping
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Amazon_shopping)
                            .setRemindTypeValue(31)
                            .setNotifyFlag( if (amazonShoppingSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        //  Discord
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Discord)
                            .setRemindTypeValue(33)
                            .setNotifyFlag( if (discordSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // X(Twitter)
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Twitter)
                            .setRemindTypeValue(6)
                            .setNotifyFlag( if (xSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Uber
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Uber)
                            .setRemindTypeValue(25)
                            .setNotifyFlag( if (uberSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Microsoft Teams
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Microsoft_Teams)
                            .setRemindTypeValue(15)
                            .setNotifyFlag( if (microsoftTeamsSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Microsoft Outlook
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Microsoft_Outlook)
                            .setRemindTypeValue(20)
                            .setNotifyFlag( if (microsoftOutlookSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // LinkedIn
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.LinkedIn)
                            .setRemindTypeValue(18)
                            .setNotifyFlag( if (linkedInSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Messenger
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Messenger)
                            .setRemindTypeValue(17)
                            .setNotifyFlag( if (messengerSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Uber eats
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Uber_eats)
                            .setRemindTypeValue(26)
                            .setNotifyFlag( if (uberEatsSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // WhatsApp Business
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.WhatsApp_Business)
                            .setRemindTypeValue(23)
                            .setNotifyFlag( if (whatsAppBusinessSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Google Chat
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Google_Chat)
                            .setRemindTypeValue(21)
                            .setNotifyFlag( if (googleChatSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // BAC Bank
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.BAC_Bank)
                            .setRemindTypeValue(29)
                            .setNotifyFlag( if (bacBankSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Banco General
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Banco_General)
                            .setRemindTypeValue(28)
                            .setNotifyFlag( if (bancoGeneralSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Line
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Line)
                            .setRemindTypeValue(10)
                            .setNotifyFlag( if (lineSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // Skype
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.Skype)
                            .setRemindTypeValue(12)
                            .setNotifyFlag( if (skypeSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                        // KaKao
                        protocol_message_notify_switch_item.newBuilder()
                            .setRemindType(Enums.message_remind_type.KAKAO)
                            .setRemindTypeValue(68)
                            .setNotifyFlag( if (kaKaoSwitchState) Enums.notify_type.ALLOW else Enums.notify_type.CLOSE  )
                            .build(),
                    )
                )
                .build()

            // setMessageOnOff runs inside runCatching, so an exception from the BLE layer becomes
            // a toast instead of a crash.
            val result = runCatching {
                // Whatever the helper returns is passed to onSuccess as it, only for logging. It
                // is null when there is no current handler or helper.
                currBleManagerHandler?.watchManagerHelper?.setMessageOnOff(m)
            }
            // Success here means only that no exception was thrown. With no current handler, the
            // safe calls return null without sending anything, and this branch still runs.
            result.onSuccess {
                // The caller's callback runs before the log line and before isRequesting is
                // lowered, so the UI may still see the busy state while the callback runs.
                onSuccess()
                // Logs the helper's return value for this send.
                LogUtils.d("设置智能通知开关 -> $it")
            }.onFailure {
                // On failure the local switches keep the user's edits, so they differ from the
                // watch until the next successful read or write.
                ToastUtils.showShort(R.string.set_failed)
            }
            // Lowered on both outcomes, matching the raise before launch.
            isRequesting.postValue(false)
        }
    }

    /**
     * Each setter below only writes its Compose state. None of them talks to the watch, so a
     * change lasts on the device only if setSmartNotificationSwitch runs afterwards. A later
     * getPreferencesFromDevice overwrites any unsent edit with the device value.
     */
    fun setMessageSwitch(newState: Boolean) {
        messageSwitchState = newState
    }

    fun setWechatSwitch(newState: Boolean) {
        wechatSwitchState = newState
    }

    fun setQqSwitch(newState: Boolean) {
        qqSwitchState = newState
    }

    /**
     * Sets the Whatsapp item's switch. The WhatsApp_Business item has its own switch and setter
     * further down.
     */
    fun setWhatsappSwitch(newState: Boolean) {
        whatsappSwitchState = newState
    }

    fun setTiktokSwitch(newState: Boolean) {
        tiktokSwitchState = newState
    }

    fun setGoogleMapsSwitch(newState: Boolean) {
        googleMapsSwitchState = newState
    }

    fun setInstagramSwitch(newState: Boolean) {
        instagramSwitchState = newState
    }

    fun setGmailSwitch(newState: Boolean) {
        gmailSwitchState = newState
    }

    /**
     * Writes the state behind the Telegram_Messenger item, the same name used in the read mapping.
     */
    fun setTelegramMessengerSwitch(newState: Boolean) {
        telegramMessengerSwitchState = newState
    }

    fun setYoutubeSwitch(newState: Boolean) {
        youtubeSwitchState = newState
    }

    fun setFacebookSwitch(newState: Boolean) {
        facebookSwitchState = newState
    }

    fun setSnapchatSwitch(newState: Boolean) {
        snapchatSwitchState = newState
    }

    /**
     * Writes the state behind the Door_Dash_missing item, which is both read and sent under that
     * enum name.
     */
    fun setDoorDashMissingSwitch(newState: Boolean) {
        doorDashMissingSwitchState = newState
    }

    fun setAmazonShoppingSwitch(newState: Boolean) {
        amazonShoppingSwitchState = newState
    }

    fun setDiscordSwitch(newState: Boolean) {
        discordSwitchState = newState
    }

    /**
     * Writes the switch that the read path fills from the Twitter item and that is sent back as
     * the Twitter item.
     */
    fun setXSwitch(newState: Boolean) {
        xSwitchState = newState
    }

    fun setUberSwitch(newState: Boolean) {
        uberSwitchState = newState
    }

    fun setMicrosoftTeamsSwitch(newState: Boolean) {
        microsoftTeamsSwitchState = newState
    }

    fun setMicrosoftOutlookSwitch(newState: Boolean) {
        microsoftOutlookSwitchState = newState
    }

    fun setLinkedInSwitch(newState: Boolean) {
        linkedInSwitchState = newState
    }

    fun setMessengerSwitch(newState: Boolean) {
        messengerSwitchState = newState
    }

    /**
     * Writes the state behind the Uber_eats item, separate from the Uber switch set by
     * setUberSwitch.
     */
    fun setUberEatsSwitch(newState: Boolean) {
        uberEatsSwitchState = newState
    }

    fun setWhatsAppBusinessSwitch(newState: Boolean) {
        whatsAppBusinessSwitchState = newState
    }

    fun setGoogleChatSwitch(newState: Boolean) {
        googleChatSwitchState = newState
    }

    fun setBacBankSwitch(newState: Boolean) {
        bacBankSwitchState = newState
    }

    fun setBancoGeneralSwitch(newState: Boolean) {
        bancoGeneralSwitchState = newState
    }

    fun setLineSwitch(newState: Boolean) {
        lineSwitchState = newState
    }

    fun setSkypeSwitch(newState: Boolean) {
        skypeSwitchState = newState
    }

    /**
     * KaKao is the last item in the SET list. A new app needs four parts to stay in step: a state
     * property, a setter like this one, a branch in the read mapping and an item in the SET list.
     */
    fun setKaKaoSwitch(newState: Boolean) {
        kaKaoSwitchState = newState
    }
}
