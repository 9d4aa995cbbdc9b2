/*
 * Wraps a CustomWorkoutBean payload with an integer code and message.
 */
package com.melnevel.globalapp.core

data class CustomWorkoutResponse(
    val code:Int,
    val message:String,
    val data:CustomWorkoutBean
)
