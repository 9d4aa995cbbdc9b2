package com.melnevel.globalapp.devicemodule.workout.fragment

import android.view.View

/**
 * Reload action of the empty layout: shows the loading view and requests the workout detail again.
 */
internal class EmptyLayoutLoadAction(
    private val fragment: WorkoutDetailPreviewFragment
) : () -> Unit {
    override fun invoke() {
        // Switches the empty layout to the loading content and shows the loading view before the
        // detail is requested again.
        fragment.binding.flNoData.setContent(loadComposeView)
        fragment.binding.loadingView.visibility = View.VISIBLE
        fragment.getWorkoutDetail()
    }
}
