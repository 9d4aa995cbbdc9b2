/*
 * Mirrors RepetitionStep but uses capitalized property names, which Gson by default writes
 * unchanged as JSON keys.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class RepetitionStepTP(
    var IntensityClass: String,
    var Name: String,
    var Note: String?=null,
    var Length: LengthTP?=null,
    val Type: String,
    var IntensityTarget: IntensityTargetTP?=null,
    val CadenceTarget: CadenceTargetTp?=null,
    var OpenDuration: Boolean?=null,
):Serializable
