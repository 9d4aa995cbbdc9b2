/*
 * Holds one repetition step as a Serializable value; type and cadenceTarget are fixed at
 * construction, and every other field stays mutable.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class RepetitionStep(
    var intensityClass: String,
    var name: String,
    var note: String?=null,
    var length: Length?=null,
    val type: String,
    var intensityTarget: IntensityTarget?=null,
    val cadenceTarget: CadenceTarget?=null,
    var openDuration: Boolean?=null,
):Serializable
