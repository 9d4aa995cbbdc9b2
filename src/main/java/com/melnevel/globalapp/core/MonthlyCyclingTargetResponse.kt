/*
 * Wraps target info with status and msg; unlike the statistics response, data is non-null.
 */
package com.melnevel.globalapp.core

data class MonthlyCyclingTargetResponse(
    val status: Int,
    val msg: String,
    val data: MonthlyCyclingTargetInfo
)
