/*
 * Bundles a member with interval lists for six training measures: heart rate, reserve, threshold,
 * power, speed, cadence.
 */
package com.melnevel.globalapp.core

/**
 * Each list is required and non-null, though any may be empty.
 */
data class UpdatePersonalSettingsIntervalInfoRequestBean(
    val member: MemberBean,
    val heartRate: List<IntervalBean> ,
    val heartRateReserve: List<IntervalBean>,
    val heartRateLactateThreshold: List<IntervalBean>,
    val power: List<IntervalBean>,
    val speed: List<IntervalBean>,
    val cad: List<IntervalBean>,
)
