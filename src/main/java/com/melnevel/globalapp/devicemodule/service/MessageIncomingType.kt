/*
 * Enumerates eleven message sources, from Sms through KakaoTalk, as enum constants.
 */
package com.melnevel.globalapp.devicemodule.service

enum class MessageIncomingType {
    Sms,
    WeChat,
    QQ,
    WeCom,
    SinaWeibo,
    WhatsApp,
    LINE,
    Facebook,
    Twitter,
    Instagram,
    KakaoTalk
}
