package com.melnevel.globalapp.core

/**
 * 推荐设备模型
 */
data class RecommendDevice(
    val id: String,
    val deviceName: String,
    val buyUrl: String,
    val imageUrl: String
)
