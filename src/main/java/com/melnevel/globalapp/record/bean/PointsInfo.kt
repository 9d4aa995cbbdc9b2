/*
 * Holds one position sample; longitude comes before latitude, so positional construction must keep
 * that order.
 */
package com.melnevel.globalapp.record.bean

data class PointsInfo(
    val longitude: Double,
    val latitude: Double,
    val altitude:Double,
    val bearing:Float
)
