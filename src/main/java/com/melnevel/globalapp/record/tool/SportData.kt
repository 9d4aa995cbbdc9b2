package com.melnevel.globalapp.record.tool

import java.io.Serializable

/**
 * A phone-recorded activity: one [DataBean] a second, running totals and the start/pause times.
 */
data class SportData(
    val createTime: Long,
    val activityType: ActivityType,
    val points: MutableList<DataBean> = mutableListOf(),
    var totalDistance: Double = 0.0,
    var totalCalories: Int = 0,
    val startTime: MutableList<Long> = mutableListOf(),
    val pauseTime: MutableList<Long> = mutableListOf(),
) : Serializable

/**
 * One second of an activity (FIT time); each sensor fills its own field.
 */
data class DataBean(
    val time: Long,
    var lat: Double? = null,
    var lng: Double? = null,
    var altitude: Double = 0.0,
    var speed: Double? = null,
    var distance: Double? = null,
    var heartRate: Int? = null,
    var cadence: Int? = null,
    var calorie: Int = 0,
) : Serializable

enum class ActivityType {
    Cycling, Running, Walking
}

enum class ActivityStatus {
    None, Created, Recording, Pause, Finish
}

/**
 * A sample was added while no activity was being recorded.
 */
class ActivityNotRecordingException : Exception("The activity is not recording")
