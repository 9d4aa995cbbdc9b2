/*
 * Six keys naming the switches on the smart notification screen; they carry no values or behaviour
 * of their own.
 */
package com.melnevel.globalapp.devicemodule.notification

/**
 * 智能通知页的开关：总开关和各类通知
 */
enum class IgFeatures {
    NOTICE_FLAG,
    PHONE_FLAG,
    SMS_FLAG,
    EMAIL_FLAG,
    WECHAT_FLAG,
    QQ_FLAG
}
