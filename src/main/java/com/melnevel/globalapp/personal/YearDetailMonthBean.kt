/*
 * Holds one activity entry with its distance, ascent, time, status flags, title, exercise type and
 * a coordinate string; it is Serializable, so every field must stay serializable.
 */
package com.melnevel.globalapp.personal

import java.io.Serializable

data class YearDetailMonthBean(
    val Ascent: Int,
    val GPSCoords: String,
    val OpenStatus: Int,
    val RideDistance: Int,
    val RideId: Int,
    val StartTime: String,
    val Status: Int,
    val Time: Int,
    val Title: String,
    val ExerciseType:Int
):Serializable
