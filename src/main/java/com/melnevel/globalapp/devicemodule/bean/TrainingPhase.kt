package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/**
 * One phase of a workout: a single step, or (type "Repetition") a block of [steps] repeated
 * length.value times.
 */
data class TrainingPhase(
    var intensityClass: String? = null,
    var name: String? = null,
    var note: String? = null,
    var length: Length? = null,
    val type: String,
    var intensityTarget: IntensityTarget? = null,
    val cadenceTarget: CadenceTarget? = null,
    var steps: MutableList<RepetitionStep>? = null,
    var openDuration: Boolean? = null
) : Serializable
