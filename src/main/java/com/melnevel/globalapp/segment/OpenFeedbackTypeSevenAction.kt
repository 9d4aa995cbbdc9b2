package com.melnevel.globalapp.segment

import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity

internal class OpenFeedbackTypeSevenAction(
    private val activity: SegmentDetailActivity
) : () -> Unit {
    override fun invoke() {
        // This differs from OpenFeedbackTypeSixAction only in titleId, with 7 here and 6 there.
        UserFeedbackActivity.start(
            activity = activity,
            rideId = activity.viewModel.rideId,
            stepType = 3,
            titleId = 7,
            videoCode = activity.viewModel.segmentsId
        )
    }
}
