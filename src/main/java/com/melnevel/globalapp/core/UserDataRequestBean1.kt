/*
 * Read-only payload that pairs member info with six range lists.
 */
package com.melnevel.globalapp.core

/**
 * Every list, cad included, is non-null here.
 */
data class UserDataRequestBean1(
    val member: UserRequestBaseInfo,
    val heartRate: List<RangeBase>,
    val  heartRateReserve: List<RangeBase>,
    val heartRateLactateThreshold: List<RangeBase>,
    val power: List<RangeBase>,
    val speed: List<RangeBase>,
    val cad: List<RangeBase>
)
