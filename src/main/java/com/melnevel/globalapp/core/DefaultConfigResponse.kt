/*
 * Wraps a DefaultConfig payload with an integer status and message text.
 */
package com.melnevel.globalapp.core

data class DefaultConfigResponse(
    val status: Int,
    val msg: String,
    val data: DefaultConfig
)
