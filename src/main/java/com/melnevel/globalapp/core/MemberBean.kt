/*
 * Groups an integer member id with a heart-rate compute mode and several other integer values.
 */
package com.melnevel.globalapp.core

data class MemberBean(
    val memberId: Int,
    val heartRateComputeMode: Int,
    val quietHeartRate: Int,
    val mhr: Int,
    val lthr: Int,
    val ftp: Int
)
