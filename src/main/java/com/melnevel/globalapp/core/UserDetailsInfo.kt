/*
 * Pairs a member's base info with RangeBase lists for each measured quantity.
 */
package com.melnevel.globalapp.core

data class UserDetailsInfo(
    val member: UserBaseInfo,
    val heartRate: List<RangeBase>,
    val heartRateReserve : List<RangeBase>,
    val heartRateLactateThreshold : List<RangeBase>,
    val power: List<RangeBase>,
    val speed: List<RangeBase>,
    val cad: MutableList<RangeBase>,
)
