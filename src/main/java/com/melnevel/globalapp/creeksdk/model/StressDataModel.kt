package com.melnevel.globalapp.creeksdk.model

/**
 * desc: 压力详细数据
 */
data class StressDataModel(

    /**
     * 数据偏移时间 单位：s
     */
    var offset: Int?,

    /**
     * 压力数据值
     */
    var value: Int?

)
