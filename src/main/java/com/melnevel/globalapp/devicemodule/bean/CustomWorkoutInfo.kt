/*
 * Serializable workout record whose structure is an ordered list of TrainingPhase entries.
 */
package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/**
 * id, title, description, totalTime and structure are var, so they can change after construction.
 */
data class CustomWorkoutInfo(
  var id: String,
  val createTimestamp: Long? = null,
  var title: String,
  val img: String? = null,
  var description: String?,
  var totalTime: Int,
  val workoutType: String,
  val workoutDay: String? = null,
  var structure: List<TrainingPhase>,
  val allowDeletion:Boolean,
  val tips:String?,
):Serializable
