package com.melnevel.globalapp.core

import java.io.Serializable

// 广告数据类
data class StartAd(
    val id: String,
    val type: Int,
    val endTime: Long,     // 广告结束时间
    val fileUrl: String?,   // 广告文件URL
    val displayTime: Int,   // 显示时间
    val linkUrl: String?, // 可选的点击链接
    var filePath: String? = null // 本地文件路径
) : Serializable
