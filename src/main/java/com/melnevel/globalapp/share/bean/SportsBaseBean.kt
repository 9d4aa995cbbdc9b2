package com.melnevel.globalapp.share.bean

import java.io.Serializable

/**
 * Serializable, so every field must stay a serializable type; the three trailing fields default to
 * null and may be omitted.
 */
data class SportsBaseBean(//社交基础信息
    var rideId: Int,//训练id
    val avatar: String,//头像
    val nickName: String,//昵称
    val title: String,//标题
    val exerciseType: Int,//运动类型
    val startTime: String,//开始时间
    val distance: String,//距离
    val distanceUnit: String,//距离单位
    val movingTime: String,//计时
    val speed: String,//平均速度
    val spdUnit: String,//速度单位
    val ascent: String,//海拔爬升
    val ascentUnit: String,//海拔爬升单位
    val cal: String,//平均总卡路里
    val thumbnail: String? = null,
    val deviceModel: String? = null,
    val avgPace: Int? = null
) : Serializable
