/*
 * Token payload: nullable access token, integer expiry, name, type and URL.
 */
package com.melnevel.globalapp.core

data class TokenData(
    val AccessToken: String?,
    val ExpiresAt: Int,
    val name: String,
    val type: Int,
    val url: String
)
