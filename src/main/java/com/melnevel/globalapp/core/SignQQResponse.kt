/*
 * Envelope of a code, a message and an optional SignWeChatResponse payload.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class SignQQResponse(
    val code: Int,
    val message: String,
    val data: SignWeChatResponse?,
) : Serializable
