package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * 分享用的简要信息：标题、描述、缩略图与访问地址
 */
data class RoutesBriefDataResponse(
    val title: String?,
    val description: String?,
    val thumbnail: String?,
    val url: String?,
) : Serializable
