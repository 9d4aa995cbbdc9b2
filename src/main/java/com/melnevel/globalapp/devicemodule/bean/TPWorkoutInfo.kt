package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/** A workout planned in TrainingPeaks, as its workout list gives it. */
data class TPWorkoutInfo(
    val id: Long,
    val title: String? = null,
    val workoutDay: String? = null,
    val workoutFileFormats: List<String>? = null
) : Serializable
