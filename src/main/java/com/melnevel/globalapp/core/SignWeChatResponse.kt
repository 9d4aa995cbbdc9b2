package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * Sign-in / binding with a WeChat or QQ account: the member it belongs to, and for a new account
 * whether a phone number must be bound first (with the temporary token for that step).
 */
class SignWeChatResponse(
    val memberId: Int? = null,
    val needBindPhone: Boolean? = null,
    val tempToken: String? = null,
) : Serializable
