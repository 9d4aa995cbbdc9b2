package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * One message-center entry. type picks the screen that shows it (7/8 road book bookmarked/liked,
 * 12-14 segment notices, ...); linkId is the object it is about; expandInfo extra data as JSON;
 * sendTime in milliseconds.
 */
data class MsgCenterBean(
    val id: Int = 0,
    val type: Int = 0,
    val title: String? = null,
    val descr: String? = null,
    val linkId: String? = null,
    val expandInfo: String? = null,
    val sendTime: Long = 0,
    var isRead: Boolean = false,
) : Serializable
