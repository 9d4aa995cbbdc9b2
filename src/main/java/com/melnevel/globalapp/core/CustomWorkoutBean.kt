/*
 * Holds a total count alongside a list of custom workout items.
 */
package com.melnevel.globalapp.core

data class CustomWorkoutBean(
    val total:Int,
    val items:List<CustomWorkoutItemBean>
)
