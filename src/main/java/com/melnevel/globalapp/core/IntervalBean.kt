/*
 * Stores an id with start and end integer values, and all three are required.
 */
package com.melnevel.globalapp.core

data class IntervalBean (
    val id: Int,
    val start: Int,
    val end: Int)
