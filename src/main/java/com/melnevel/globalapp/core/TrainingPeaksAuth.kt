/*
 * Auth record whose fields all default to null, with a Long expiry.
 */
package com.melnevel.globalapp.core

data class TrainingPeaksAuth(
    val accessToken: String? = null,
    val expiresAt: Long? = null,
    val name: String? = null,
    val type: Int? = null,
    val url: String? = null
)
