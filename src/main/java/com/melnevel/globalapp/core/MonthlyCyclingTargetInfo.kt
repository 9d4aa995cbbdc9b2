/*
 * Pairs a reassignable target distance with a read-only effect distance.
 */
package com.melnevel.globalapp.core

data class MonthlyCyclingTargetInfo(
    var targetDistance: Double,
    val effectDistance: Double,
)
