package com.melnevel.globalapp.core

/**
 * 最新训练数据响应
 */
data class RecentTrainingResponse(
    val code: Int,
    val message: String,
    val data: List<RecentTrainingBean>
)
