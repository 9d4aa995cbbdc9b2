/*
 * Declares the callbacks the workout detail fragments raise to their host: navigation, sending a
 * workout, deleting it, and edits to the step list. The edit fragment obtains it by casting its
 * context in onAttach and hands it to the step list adapter.
 */
package com.melnevel.globalapp.devicemodule.workout.activity

import com.melnevel.globalapp.devicemodule.bean.RepetitionStep
import com.melnevel.globalapp.devicemodule.bean.TrainingPhase
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * What the workout detail screens (preview, edit, step edit) ask of their activity.
 */
interface OnWorkoutDetailModuleListener {
    fun onBackClicked()

    fun onSendFile(
        handler: DeviceBleManagerHandler?,
        type: Int,
        id: Long?,
        name: String,
        duration: Int,
        accessToken: String?
    )

    fun onJumpToPreviewFragment(workoutId: Long)

    fun onEditWorkout()

    fun onDeleteWorkout(id: Long)

    fun onSingleStepItemClick(position: Int, trainingPhase: TrainingPhase)

    fun onSingleStepItemDelete(position: Int)

    fun onRepetitionStepItemDelete(position: Int)

    fun onRepetitionChildStepItemClick(position: Int, repetitionStep: RepetitionStep)

    fun onRepetitionChildStepItemDelete(position: Int)

    fun onRepetitionCountSet(position: Int, repetitionCount: Int)

    /**
     * Start and end are the row positions where a drag began and where it ended.
     */
    fun onStepDragEnd(startPosition: Int, endPosition: Int)

    fun onWorkoutStepEdited(position: Int, trainingPhase: TrainingPhase?, repetitionStep: RepetitionStep?)
}
