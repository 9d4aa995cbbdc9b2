package com.melnevel.globalapp.util.fit

/**
 * Fit 便捷解码结构
 */
data class FitSummary(
    val startTime: Long?,
    val totalDistance: Double?,
    val fileId: String?
)
