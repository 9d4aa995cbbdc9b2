package com.melnevel.globalapp.core

import java.io.Serializable

/** The reply of a WeChat or QQ sign-in: the member, and a temp token or a phone to bind first. */
data class SignWeChatResponse(
    val memberId: Int?,
    val needBindPhone: Boolean?,
    val tempToken: String?,
) : Serializable
