/*
 * Pairs a display name with a mutable selected flag; marked deprecated.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.bean

@Deprecated("可以删掉了")
data class ChartTypeInfo(
    val name: String,
    var isSelected: Boolean
)
