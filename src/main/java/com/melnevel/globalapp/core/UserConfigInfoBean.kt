/*
 * Read-only record that pairs a member's body data with heart-rate, power and optional cadence
 * ranges.
 */
package com.melnevel.globalapp.core

/**
 * Only cad may be null.
 */
data class UserConfigInfoBean(
    val member: BaseInfo,
    val heartRate: List<Range>,
    val power: List<Range>,
    val cad: List<Range>?
) {
    data class BaseInfo(
        val gender: Int,
        val height: Int,
        val weight: Double,
        val age: Int,
        val ftp: Int
    )

    data class Range(
        val start: Int,
        val end: Int
    )
}
