package com.melnevel.globalapp.core

/**
 * 单个赛段
 * @param type 固定0，表示根据赛段json文件解析
 * @param segmentsNum 必须是单个数
 * @param segmentsId 空格隔开
 * @param supportDifferenceAlgorithm 是否支持差值算法(智能功率)，固定1表示支持
 */
data class GenerateSingleStageRequestBean(
    val type: Int,
    val segmentsNum: Int?,
    val segmentsId: String,
    val supportDifferenceAlgorithm: Int,
    val manufacturerId: String?
)
