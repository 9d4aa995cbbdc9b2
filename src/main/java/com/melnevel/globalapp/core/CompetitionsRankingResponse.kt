package com.melnevel.globalapp.core

/**
 * 比赛详情排行榜/英雄榜
 */
data class CompetitionsRankingResponse(
    val topRanking: List<RankingBean>?,
    val topHundredRanking: List<RankingBean>?
)
