/*
 * Pairs a text with a string value, and the selected flag can change in place.
 */
package com.melnevel.globalapp.bean

data class MonthInfo(val text:String, val value: String, var isSelected: Boolean)
