package com.melnevel.globalapp.devicemodule.bean

/**
 * Pairs an Int code and message with a non-null CustomWorkoutInfo payload.
 */
data class FlutterCustomWorkoutInfoResponse(
    val code : Int,
    val message : String,
    val data : CustomWorkoutInfo
)
