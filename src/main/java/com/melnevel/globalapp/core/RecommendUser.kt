package com.melnevel.globalapp.core

/**
 * 推荐用户模型
 */
data class RecommendUser(
    val memberId: Int,
    val nickName: String,
    val avatar: String,
    val totalRideDistance: Int,
    val totalRideNum: Int,
    val gender: Int
)
