/*
 * Holds one training phase as a Serializable value, so it can be written and read through Java
 * serialization.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/**
 * Only Type is required; every other property defaults to null when omitted.
 */
data class TrainingPhaseTP(
    var IntensityClass: String? = null,
    var Name: String? = null,
    var Note: String? = null,
    var Length: LengthTP? = null,
    val Type: String,
    var IntensityTarget: IntensityTargetTP? = null,
    val CadenceTarget: CadenceTargetTp? = null,
    val Steps: List<RepetitionStepTP>? = null,
    var OpenDuration: Boolean? = null
) : Serializable
