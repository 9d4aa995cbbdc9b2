package com.melnevel.globalapp.util.data_collection

import com.google.gson.annotations.SerializedName

/**
 * 活动详情埋点上报的请求体；空值表示无效数据
 */
data class SportEventBean(
    @SerializedName("source") val source: Int,
    @SerializedName("rode_id") val rideId: Int,
    @SerializedName("rode_distance") val rideDistance: Int?,
    @SerializedName("moving_time") val rideTime: Int?,
    @SerializedName("avg_speed") val avgSpeed: Int?,
    @SerializedName("avg_hrm") val avgHeartrate: Int?,
    @SerializedName("avg_cad") val avgCad: Int?,
    @SerializedName("avg_power") val avgPower: Int?,
    @SerializedName("total_ascent") val totalAscent: Int?,
    @SerializedName("avg_temperature") val avgTemperature: Int?,
    @SerializedName("find_phone_name") val phoneBrand: String?,
    @SerializedName("bike_device_name") val deviceName: String?,
    @SerializedName("bike_software_version") val deviceVersion: String?,
    @SerializedName("ride_device_start_time") val startTimeval: Long,
    @SerializedName("type") val type: Int
)
