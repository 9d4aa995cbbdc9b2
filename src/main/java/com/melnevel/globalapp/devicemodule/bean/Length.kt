package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/**
 * Serializable unit-and-value pair whose Int value is var, so it can change after construction
 * while the unit stays fixed.
 */
data class Length(
    val unit: String,
    var value: Int
) : Serializable
