/*
 * Token response from third-party login; Gson maps snake_case JSON keys onto these properties.
 */
package com.melnevel.globalapp.core

import com.google.gson.annotations.SerializedName

/**
 * Fields are non-null in Kotlin, yet Gson can leave missing keys null.
 */
data class ThirdPartyLoginResponseBean(
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("expires_in")
    val expiresIn: Int
)
