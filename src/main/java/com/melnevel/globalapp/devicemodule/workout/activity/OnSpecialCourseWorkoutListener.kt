/*
 * Callbacks through which a special course list reports a tapped custom workout or a request to
 * send one.
 */
package com.melnevel.globalapp.devicemodule.workout.activity

import com.melnevel.globalapp.core.CustomWorkoutItemBean

interface OnSpecialCourseWorkoutListener {
    fun onItemClick(item: CustomWorkoutItemBean)
    fun onSendWorkout(item: CustomWorkoutItemBean)
}
