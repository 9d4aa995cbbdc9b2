/*
 * Carries one activity's detail parameters for event reporting. The constructor takes each value
 * under its reported field name, and a body property re-exposes it under the camelCase name that
 * SportEventBean gives the same field. Only source is kept under its own name.
 */
package com.melnevel.globalapp.util.data_collection

/**
 * 活动详情埋点的基础参数；构造参数用上报的字段名
 */
class BaseSportData(
    val source: Int,
    rode_id: Int,
    rode_distance: Int,
    moving_time: Int,
    avg_speed: Int,
    avg_hrm: Int,
    avg_cad: Int,
    avg_power: Int,
    total_ascent: Int,
    avg_temperature: Int,
    find_phone_name: String,
    bike_device_name: String,
    bike_software_version: String,
    ride_device_start_time: Long
) {
    val rideId = rode_id
    val rideDistance = rode_distance
    val rideTime = moving_time
    val avgSpeed = avg_speed
    val avgHeartrate = avg_hrm
    val avgCad = avg_cad
    val avgPower = avg_power
    val totalAscent = total_ascent
    val avgTemperature = avg_temperature
    val phoneBrand = find_phone_name
    val deviceName = bike_device_name
    val deviceVersion = bike_software_version
    val startTimeval = ride_device_start_time
}
