/*
 * Pairs an integer code and a message with an InformationUrl payload; no field is nullable.
 */
package com.melnevel.globalapp.devicemodule.bean

data class UrlResponse(
    val code: Int,
    val message: String,
    val data: InformationUrl
)
