package com.melnevel.globalapp.core

/**
 * 推荐用户模型: [userDescription] is the line under the name, [eachFollowed] the follow state the follow
 * button starts from (0 not followed, 1 followed, 2 mutual).
 */
data class RecommendUser(
    val memberId: Int,
    val nickName: String,
    val avatar: String,
    val totalRideDistance: Double,
    val totalRideNum: Int,
    val gender: Int,
    val userDescription: String = "",
    val eachFollowed: Int = 0
)
