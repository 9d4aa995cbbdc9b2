/*
 * Request body for one letter: receiver, content, type, optional source, share type.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class AddLetterRequestBean(
    val receiverId: Int,
    val content: String?,
    val type: Int,
    val source: Any?=null,
    val shareType: String? = null,
) : Serializable
