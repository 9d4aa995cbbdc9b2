package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * Unbinding a sign-in or third-party account of the given type; code is the verification code
 * where the type needs one.
 */
data class UnbindRequestBean(
    val type: Int,
    val code: String? = null,
) : Serializable
