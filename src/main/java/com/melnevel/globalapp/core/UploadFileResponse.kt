/*
 * Holds a response status code, a message, and a RideId in data.
 */
package com.melnevel.globalapp.core

data class UploadFileResponse(
    val status: Int,
    val msg: String,
    val data: RideId
)
