package com.melnevel.globalapp.devicemodule.workout.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.data_collection.event.TrainingPlanAddEvent

/**
 * Result callback of sending the workout file to the bike computer; records a training plan event
 * for plain workouts.
 */
internal class TrainingPlanUploadCallback(
    private val fragment: WorkoutDetailPreviewFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        LogUtils.d("发送训练文件到码表成功 success = $success")
        // Customized, Tp and Flutter-started workouts record no event; plain ones log code 3 on
        // success and 6 on failure.
        if (!fragment.isCustomized && !fragment.isTp && !fragment.isFromFlutter) {
            TrainingPlanAddEvent.instance.apply {
                addEvent(if (success) 3 else 6, fragment.workId.toString())
            }
        }
    }
}
