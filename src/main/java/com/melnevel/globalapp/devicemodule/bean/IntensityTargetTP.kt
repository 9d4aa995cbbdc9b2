package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/**
 * Same shape as IntensityTarget, but with Double values and capitalized property names; the bounds
 * still default to null.
 */
data class IntensityTargetTP(
    val Unit: String,
    val Value: Double,
    val MinValue: Double? = null,
    val MaxValue: Double? = null
): Serializable
