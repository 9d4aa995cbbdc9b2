package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * One page of the message list and the total count of messages.
 */
data class MsgCenterInfo(
    val total: Int = 0,
    val items: List<MsgCenterBean>? = null,
) : Serializable
