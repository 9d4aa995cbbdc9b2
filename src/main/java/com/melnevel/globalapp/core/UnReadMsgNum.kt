package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * Unread counts: notices (group 0) and messages (group 1).
 */
data class UnReadMsgNum(
    val notice: Int = 0,
    val message: Int = 0,
) : Serializable
