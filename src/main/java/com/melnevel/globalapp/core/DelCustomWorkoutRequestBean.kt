/*
 * Pairs a non-null memberid string with a Long id; Kotlin rejects null for either.
 */
package com.melnevel.globalapp.core

data class DelCustomWorkoutRequestBean(
    val memberid: String,
    val id:Long
)
