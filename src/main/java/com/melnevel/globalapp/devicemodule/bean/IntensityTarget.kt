package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/**
 * Serializable target with a unit, an Int value and optional min and max bounds that default to
 * null.
 */
data class IntensityTarget(
    val unit: String,
    val value: Int,
    val minValue: Int? = null,
    val maxValue: Int? = null
): Serializable
