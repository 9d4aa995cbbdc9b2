package com.melnevel.globalapp.core

/**
 * 推荐用户响应
 */
data class RecommendUsersResponse(
    val code: Int,
    val message: String,
    val data: List<RecommendUser>
)
