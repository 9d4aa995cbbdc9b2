package com.melnevel.globalapp.devicemodule.bean

import java.io.Serializable

/**
 * One row of the workout editor: a single step ([trainingPhase]), or a repetition block's head
 * ([repeatCount]), one of its steps ([repetitionStep]) or its bottom. [numbering] is the phase's
 * number shown on the row; [itemType] is one of WorkoutEditStepListAdapter's row types.
 */
data class WorkoutEditStepBean(
    val itemType: Int,
    val numbering: Int,
    val trainingPhase: TrainingPhase? = null,
    val repetitionStep: RepetitionStep? = null,
    val repeatCount: Int? = null,
    val overlayList: List<WorkoutEditStepBean>? = null
) : Serializable
