package com.melnevel.globalapp.core

/**
 * The reply of /service/auth/connect/token (OAuth password, phone_code or refresh_token grant).
 */
data class GetOAuthTokenResponse(
    val access_token: String,
    val token_type: String,
    val refresh_token: String,
    val expires_in: Int,
    val scope: String?,
)
