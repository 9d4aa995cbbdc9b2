/*
 * Callback through which a periodic course list reports a tapped RecommendWorkout.
 */
package com.melnevel.globalapp.devicemodule.workout.activity

import com.melnevel.globalapp.devicemodule.bean.RecommendWorkout

interface OnPeriodicCourseListener {
    fun onItemClick(item: RecommendWorkout)
}
