package com.melnevel.globalapp.core

/**
 * 排行实体类
 */
data class RankingBean(
    val index: Int,
    val memberId: Int,
    val nickName: String?,
    val avater: String?,
    val distance: Double?,
    val totalValue: String?,
    var isMyRanking: Boolean = false,
    var isShowBottomRedLine: Boolean = false
)
