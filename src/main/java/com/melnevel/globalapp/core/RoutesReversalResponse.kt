package com.melnevel.globalapp.core

import java.io.Serializable

/**
 * data is null when the reversal created nothing.
 */
data class RoutesReversalResponse(
    val code: Int,
    val message: String,
    val data: ReversalInformation?,
) : Serializable
