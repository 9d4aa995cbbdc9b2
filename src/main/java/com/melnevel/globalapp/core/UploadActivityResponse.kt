/*
 * A code and a message wrap a non-null UploadActivityResult whose single field is an integer
 * rideId.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 上传活动的结果：服务器生成的活动id
 */
data class UploadActivityResponse(
    val code: Int,
    val message: String?,
    val data: UploadActivityResult
) : Serializable

data class UploadActivityResult(val rideId: Int) : Serializable
