package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/** The course classes in the reply envelope. */
data class RecommendWorkoutResponse(
    val code: Int,
    val message: String?,
    val data: List<RecommendWorkout>?
) : Serializable
