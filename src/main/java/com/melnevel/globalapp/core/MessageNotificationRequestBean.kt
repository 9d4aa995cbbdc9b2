package com.melnevel.globalapp.core

import java.io.Serializable

/** The message notification switches (1 on, 0 off). */
data class MessageNotificationRequestBean(
    val informationPush: Int,
    val systemNotice: Int,
    val privateLetter: Int,
) : Serializable
