package com.melnevel.globalapp.core

/**
 * The error body of a refused phone-code sign-in (/service/auth/connect/token).
 */
data class CaptchaLoginResponse(
    val error: String?,
    val error_description: String?,
)
