package com.melnevel.globalapp.core

/**
 * @Description: 第三方路线数据模型
 */
data class ThirdPartyRouteInfo(
    val title: String?,   //路线名称
    val distance: Double,    //路线距离
    val roadId: Long,         //路线唯一id
    val totalAscent: Int?,   //路线累积爬升（m）
    val totalDecline: Int?,  //路线累积下降（m）
    var isTransition:  Boolean,
    var selectStatus: SelectStatus

)
