/*
 * Holds one device's notification toggles: a master switch plus one per source.
 * NotificationViewModel saves and restores it as Gson JSON, matched by field name.
 */
package com.melnevel.globalapp.notification

data class NotificationSwitchInfo(
    var masterSwitch: Boolean,
    var incomingCallSwitch: Boolean,
    var messageSwitch: Boolean,
    var qqSwitch: Boolean,
    var weChatSwitch: Boolean,
    var whatsAppSwitch: Boolean,
    var lineSwitch: Boolean,
    var weComSwitch: Boolean,
    var sinaWeiboSwitch: Boolean,
    var facebookSwitch: Boolean,
    var twitterSwitch: Boolean,
    var insSwitch: Boolean,
    var kakaoTalkSwitch : Boolean
)
