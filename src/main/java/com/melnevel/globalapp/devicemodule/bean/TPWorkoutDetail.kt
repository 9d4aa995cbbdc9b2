package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/** A TrainingPeaks workout with its structure, as its workout detail gives it. */
data class TPWorkoutDetail(
    val id: Long,
    val title: String,
    val type: String,
    val structure: List<TrainingPhaseTP>? = null
) : Serializable
