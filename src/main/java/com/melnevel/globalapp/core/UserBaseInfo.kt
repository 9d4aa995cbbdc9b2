/*
 * Mutable record of a user's profile and training values.
 */
package com.melnevel.globalapp.core

/**
 * Only areaName, heartRateComputeMode (0) and quietHeartRate (60) have defaults, so every other
 * field must be passed in.
 */
data class UserBaseInfo(
    var avatar: String,
    var areaName: String="",//地区名称
    var parentAreaName: String,
    var nickName: String,
    var gender: Int,
    var areaId: Int,
    var height: Int,
    var weight: Double,
    var birthDate: String,
    var heartRateComputeMode: Int = 0,
    var quietHeartRate:Int = 60,//静息心率
    var mhr: Int,//最大心率
    var ftp: Int,
    var lthr: Int,
    var monthAims: Double
)
