/*
 * Packs a notification's title and body as UTF-8 bytes into a protobuf notify message and hands it
 * to the first connected watch. Empty input returns early. Any failure is logged and never reaches
 * the caller.
 */
package com.melnevel.globalapp.devicemodule.watch

import com.google.protobuf.ByteString
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.proto.Enums
import com.melnevel.globalapp.creeksdk.proto.Message
import kotlin.text.Charsets

/**
 *
 *Description:  所有通知应用信息发送
 * @param type      通知类型
 * @param notificationTitle  消息标题
 * @param notificationText   消息内容
 */
suspend fun doSendMessage(
    type: Enums.message_remind_type,
    notificationTitle: String?,
    notificationText: String?
) {
    LogUtils.d(" 消息发送 doSendMessage type = $type, notificationTitle = $notificationTitle, notificationText = $notificationText ")
    // Skips sending only when both values are null or empty. One value is enough, and a missing
    // one is sent as zero bytes.
    if (notificationTitle.isNullOrEmpty() && notificationText.isNullOrEmpty()) {
        return
    }
    try {
        val sbMsg = Message.protocol_message_notify_data()
        sbMsg.osPlatform = Enums.notify_os_platform.ANDROID_NOTIFY
        sbMsg.notifyFlag = Enums.notify_type.ALLOW                                         // 权限开启功能 默认开启
        sbMsg.remindType = type
        // Example: a null title with text "Hi" sends an empty contact field and a two-byte content
        // field.
        sbMsg.contactText =
            ByteString.copyFrom((notificationTitle ?: "").toByteArray(charset = Charsets.UTF_8))
        sbMsg.msgContent =
            ByteString.copyFrom((notificationText ?: "").toByteArray(charset = Charsets.UTF_8))

        // Only the first handler that is both a watch and connected receives the message. If none
        // matches, nothing is sent.
        MelnevelApp.igpDeviceService?.allBleManagerHandler?.firstOrNull { deviceHandler ->
            deviceHandler.isWatchDevice() && deviceHandler.isConnectStatus
        }?.let { handler ->
            handler.watchManagerHelper?.setMessageApp(sbMsg)
        }
        // Reached whether or not a connected watch was found.
        LogUtils.d(" 消息发送成功 doSendMessage ===== ")

    } catch (throwable: Throwable) {
        // Catches every Throwable from building or sending, so the caller never sees an error.
        LogUtils.d(" 消息发送失败 ===== doSendMessage ${throwable.message} ")
    }


}
