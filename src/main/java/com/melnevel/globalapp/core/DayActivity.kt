/*
 * Pairs a day, held as a string, with one integer num.
 */
package com.melnevel.globalapp.core

data class DayActivity(
    val day: String,
    val num: Int
)
