/*
 * Serializable pair of a fixed unit string and a mutable numeric value.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

data class LengthTP(
    val Unit: String,
    var Value: Double
): Serializable
