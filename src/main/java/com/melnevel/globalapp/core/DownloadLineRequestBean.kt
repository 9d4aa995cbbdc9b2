package com.melnevel.globalapp.core

/**
 * 根据路线id获取路线坐标请求数据模型
 *
 */
data class DownloadLineRequestBean(
    val RouteId: String,
    val SupportDifferenceAlgorithm: Int
)
