/*
 * Response envelope whose data is a single non-null string.
 */
package com.melnevel.globalapp.core

data class NewDefaultConfigResponse(
    val code: Int,
    val message: String,
    val data: String,
)
