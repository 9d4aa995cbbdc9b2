package com.melnevel.globalapp.features.club2.createactivity

import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventProperties
import com.melnevel.globalapp.analytics.EventTracker

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitErrorHandler(
    private val activity: ClubCreateActivityActivity
) : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    /**
     * Has the shape of a Flow catch block. It passes the throwable to the activity's
     * handleSubmissionError and, only when not editing, tracks ACTIVITY_CREATE_RETURN with the
     * failure result.
     */
    override suspend fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        activity.handleSubmissionError(e)
        // Edit mode records no analytics event, which matches SubmitResultCollector, as it also
        // tracks only on create.
        if (!activity.viewModel.isEdit) {
            EventTracker.trackEvent(
                EventConstants.ACTIVITY_CREATE_RETURN,
                EventProperties(
                    returnResult = "失败"
                )
            )
        }
    }
}
