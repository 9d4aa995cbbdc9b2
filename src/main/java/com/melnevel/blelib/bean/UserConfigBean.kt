package com.melnevel.blelib.bean

/**
 * Every measurement is an Int, so fractional weight, height or wheel diameter cannot be stored.
 */
data class UserConfigBean(
    val sex: Int, //性别
    val weight: Int, //体重
    val age: Int, //年龄
    val height: Int, //身高
    val wheelDia: Int, //轮径
    val bikeWeight: Int, //车重量
    val timeZone: Int, //时区
    val memberId: String //用户id
)
