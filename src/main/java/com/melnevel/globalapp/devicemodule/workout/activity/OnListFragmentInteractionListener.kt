/*
 * Callbacks a workout list sends to its host: tapping a recommended, TPWorkoutInfo or custom
 * workout, removing or sending a custom workout, and asking to bind TrainingPeaks.
 */
package com.melnevel.globalapp.devicemodule.workout.activity

import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.devicemodule.bean.RecommendWorkout
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutInfo

interface OnListFragmentInteractionListener{
    fun onWorkoutItemClick(item: RecommendWorkout):Unit
    /**
     * The token is passed along with the item.
     */
    fun onTPWorkoutItemClick(item: TPWorkoutInfo,token:String)
    fun onCustomWorkoutItemRemoved(item: CustomWorkoutItemBean)
    fun onCustomWorkoutItemClick(item: CustomWorkoutItemBean)
    fun onSendWorkout(item: CustomWorkoutItemBean)
    fun onBindTrainingPeaks()
}
