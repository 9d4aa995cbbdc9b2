package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * One lab function: its key, whether the user can switch it, and its switch.
 */
data class LaboratoryFunction(
    val functionKey: String,
    var isEnable: Boolean,
    var status: Boolean,
) : Serializable
