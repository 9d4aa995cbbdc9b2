package com.melnevel.globalapp.devicemodule.workout.fragment

import kotlinx.coroutines.flow.catch

/**
 * Loads the workout info for the given id and refreshes the view with it.
 */
internal class WorkoutInfoObserveJob(
    private val fragment: WorkoutDetailPreviewFragment,
    private val id: Long
) {
    suspend fun run() {
        // Suspends until the flow ends; thrown errors stop collection and failed results are
        // skipped, so the view only changes on success.
        fragment.workoutDetailViewModel.getCustomWorkoutInfo(id)
            .catch {
                // errors are ignored here
            }.collect {
                if (it.isSuccess) {
                    fragment.refreshView(it.getOrThrow(), true)
                }
            }
    }
}
