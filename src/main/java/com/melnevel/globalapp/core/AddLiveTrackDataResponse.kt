package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 上传实时追踪数据的结果；data 为实时轨迹的分享链接
 */
data class AddLiveTrackDataResponse(
    val code: Int,
    val message: String?,
    val data: String?
) : Serializable
