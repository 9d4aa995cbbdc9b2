package com.melnevel.globalapp.devicemodule.workout.fragment

import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler of the workout detail flow; the error is ignored.
 */
internal class CatchWorkoutDetailErrorFirst {
    /**
     * Emits nothing, so a thrown error ends the flow quietly and the collector never shows the
     * empty layout.
     */
    suspend fun invoke(collector: FlowCollector<Result<CustomWorkoutInfo>>, throwable: Throwable) {
    }
}
