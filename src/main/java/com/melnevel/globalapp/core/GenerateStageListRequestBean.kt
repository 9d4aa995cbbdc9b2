package com.melnevel.globalapp.core

/**
 * 同时生成多条赛段
 * @param type 固定0，表示根据赛段json文件解析
 * @param segmentsFileName 赛段文件id数组
 * @param supportDifferenceAlgorithm 是否支持差值算法(智能功率)，固定1表示支持
 */
data class GenerateStageListRequestBean(
    val type: Int,
    val segmentsFileName: List<String>,
    val supportDifferenceAlgorithm: Int,
    val manufacturerId: String?
)
