package com.melnevel.globalapp.creeksdk.model

/**
 * desc: 运动GPS数据，可绘制运动轨迹和运动速度等数据
 */
data class SportDataModel(

    /**
     * 纬度值 实际值除以1,000,000
     */
    var latitude: Int?,

    /**
     * 经度值 实际值除以1,000,000
     */
    var longitude: Int?


)
