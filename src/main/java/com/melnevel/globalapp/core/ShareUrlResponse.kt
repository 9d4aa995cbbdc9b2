package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 服务器返回的一个链接
 */
data class ShareUrlResponse(
    val code: Int,
    val message: String?,
    val data: String?
) : Serializable
