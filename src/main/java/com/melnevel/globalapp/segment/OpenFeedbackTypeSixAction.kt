package com.melnevel.globalapp.segment

import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity

internal class OpenFeedbackTypeSixAction(
    private val activity: SegmentDetailActivity
) : () -> Unit {
    override fun invoke() {
        // This differs from OpenFeedbackTypeSevenAction only in titleId, with 6 here and 7 there.
        UserFeedbackActivity.start(
            activity = activity,
            rideId = activity.viewModel.rideId,
            stepType = 3,
            titleId = 6,
            videoCode = activity.viewModel.segmentsId
        )
    }
}
