/*
 * Carries a ride's track as per-sample series that Gson fills from capitalized JSON keys, and the
 * class implements Serializable. Custom getters reshape only time and distance on read. Every
 * other list is returned as stored.
 */
package com.melnevel.globalapp.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each read of time builds a new list rebased on the first stored value, so [100, 105, 112] reads
 * as [0, 5, 12]. An empty list reads as empty, because first() runs only inside the map lambda.
 * Each read of distance builds a filtered copy, so [0.0, 2.5, 1.0E9] reads as [0.0, 2.5]. That
 * copy can be shorter than the other series, and its indices then no longer match theirs.
 */
class RideActivityTrackDataBean : Serializable {
    @SerializedName("Coords")
    var coords: List<Array<Double>> = ArrayList()

    @SerializedName("Timestamp")
    var timestamp: List<String> = ArrayList()

    // Times are returned relative to the first sample.
    @SerializedName("Time")
    var time: List<Int> = ArrayList()
        get() = field.map { it - field.first() }

    // Only distance values below 1e9 are returned.
    @SerializedName("Distance")
    var distance: List<Double> = ArrayList()
        get() = field.filter { it < 1.0E9 }

    @SerializedName("Speed")
    var speed: List<Double> = ArrayList()

    @SerializedName("VerticalSpeed")
    var verticalSpeed: List<Double> = ArrayList()

    @SerializedName("Altitude")
    var altitude: List<Double> = ArrayList()

    @SerializedName("Temperature")
    var temperature: List<Int> = ArrayList()

    @SerializedName("Gradient")
    var gradient: List<Double> = ArrayList()

    @SerializedName("Cadence")
    var cadence: List<Int> = ArrayList()

    @SerializedName("Power")
    var power: List<Int> = ArrayList()

    @SerializedName("HeartRate")
    var heartRate: List<Int> = ArrayList()

    @SerializedName("Calorie")
    var calorie: List<Int> = ArrayList()

    @SerializedName("StepLength")
    var stepLength: List<Int> = ArrayList()

    @SerializedName("PowerPhaseStart")
    var powerPhaseStart: List<Array<Double>> = ArrayList()

    @SerializedName("PowerPhaseEnd")
    var powerPhaseEnd: List<Array<Double>> = ArrayList()

    @SerializedName("PowerPhasePeakStart")
    var powerPhasePeakStart: List<Array<Double>> = ArrayList()

    @SerializedName("PowerPhasePeakEnd")
    var powerPhasePeakEnd: List<Array<Double>> = ArrayList()

    @SerializedName("Pco")
    var pco: List<Array<Double>> = ArrayList()

    @SerializedName("LapStartIndex")
    val lapStartIndex: List<Int> = ArrayList()
}
