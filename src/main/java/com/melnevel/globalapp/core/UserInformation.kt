/*
 * Holds one user's profile, body and bike measurements, social counts and unit settings in a
 * single value that java.io serialization can write and read.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * Equality, hashCode and copy() use every constructor property, and most are var, so changing one
 * after creation also changes equality and hashCode.
 */
data class UserInformation(
    var birthDate: String,
    var sex: Int,
    var email: String?,
    var phone: String?,
    var weight: Double,
    var height: Int,
    val cityName: String?,
    val provinceName: String?,
    var bikeWeight: Float,
    var bikeWheelSize: Float,
    var timeZone: Int,
    var nickName: String?,
    val memberId: Int,
    val strMemberId: String?,
    val attention: Int,
    val fans: Int,
    val momentCount: Int,
    val rideDistance: Int,
    var unitMetric: Int,
    var unitTemperature: Int,
    var unitWeight: Int,
    var unitHeight: Int,
    var unitLength: Int,
    var avatar: String?,
    val deviceName: String?,
    val hasPassword: Boolean?,
) : Serializable
