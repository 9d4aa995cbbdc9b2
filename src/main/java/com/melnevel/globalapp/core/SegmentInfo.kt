package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * distance and showDistance are in metres (the lists format showDistance as metres). isCollect is the
 * only var, so a collect toggle can update an item in place.
 */
data class SegmentInfo(
    val id :String,
    val title:String?,
    var isCollect: Int,//是否收藏分段
    val distance:Double,//注意，这是米
    val showDistance: Double,//米
    val totalAscent: Int?,//爬升
    val totalDecline:Int?,//下降
    val avgSlope:Double?,//平均坡度
    val joinTimeIndex:Int?,
    val segmentsNum: Int,//参与人数
    val segmentsFinishPeopleCount:Int,//征服者
    val thumbnailPath:String?,//图片
    val rideTotalTime:Int,//秒
    val rideAvgSpeed:Number?,//平均速度
    val rideAvgPower:Int?,//平均功率
    val status:Int,//状态：2->审核成功
    val auditStatus:Int?,//审核状态：0->未审核  1->审核通过   2->拒绝
    val index: Int,//排名
    val segmentsMemberId:String?, //挑战id
    val segmentsFinishCount: Int
) : Serializable
