/*
 * Envelope of a code, a message and optional OssTokenInfo upload credentials.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class OssTokenResponse(
    val code: Int,
    val message: String,
    val data: OssTokenInfo?,
) : Serializable
