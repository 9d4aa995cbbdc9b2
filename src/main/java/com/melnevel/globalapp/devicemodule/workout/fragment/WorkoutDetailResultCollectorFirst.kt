package com.melnevel.globalapp.devicemodule.workout.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the workout detail result: refreshes the view on success, shows the empty layout on failure.
 */
internal class WorkoutDetailResultCollectorFirst(
    private val fragment: WorkoutDetailPreviewFragment,
) : FlowCollector<Result<CustomWorkoutInfo>> {
    override suspend fun emit(value: Result<CustomWorkoutInfo>) {
        // A Result is either success or carries an exception, so exactly one branch runs and
        // getOrThrow cannot throw here.
        if (value.isSuccess) {
            fragment.refreshView(value.getOrThrow())
        }
        if (value.exceptionOrNull() != null) {
            LogUtils.e("network error")
            fragment.emptyLayout()
        }
    }
}
