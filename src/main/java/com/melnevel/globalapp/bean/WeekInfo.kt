/*
 * A week label and a day label, with a ride count and a mutable selection flag.
 */
package com.melnevel.globalapp.bean

data class WeekInfo(val week: String, val day: String, val rideNum: Int, var isSelected: Boolean)
