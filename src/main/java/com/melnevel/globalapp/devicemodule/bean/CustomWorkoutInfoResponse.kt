/*
 * Wraps one non-null CustomWorkoutInfo together with a code and message.
 */
package com.melnevel.globalapp.devicemodule.bean

data class CustomWorkoutInfoResponse(
  val code: Int,
  val message: String,
  val data: CustomWorkoutInfo
)
