/*
 * Groups per-sample value lists with identifier strings, a GPS string and a track summary object.
 */
package com.melnevel.globalapp.devicemodule.bean

/**
 * The lists are mutable, and nothing here keeps their lengths equal.
 */
data class LiveDataSummaryAndTrackingData(
    val distance: MutableList<Double>,
    val time: MutableList<String>,
    val alt: MutableList<Double>,
    val speed: MutableList<Double>,
    val cad: MutableList<Int>,
    val hr: MutableList<Int>,
    val power: MutableList<Int>,
    val fitId: String,
    val manufacturerId: String,
    val gpsCoords: String,
    val trackSummaryData: NewLiveTrackSummaryData
)
