/*
 * Holds activity metrics as nullable Ints, except wear_time, which is required.
 */
package com.melnevel.globalapp.creeksdk.model

data class ActivityDataModel(
    var activity_calories: Int?,
    var distance: Int?,
    var exercise_min: Int?,
    var rest_calories: Int?,
    var stand_time: Int?,
    var step_count: Int?,
    var wear_time:Int
)
