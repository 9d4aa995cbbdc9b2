package com.melnevel.globalapp.segment

import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity

internal class OpenFeedbackTypeSixAction(
    private val activity: SegmentDetailActivity
) : () -> Unit {
    override fun invoke() {
        // This differs from OpenFeedbackTypeSevenAction only in questionType, with 6 here and 7 there.
        UserFeedbackActivity.start(
            context = activity,
            id = activity.viewModel.rideId,
            pageType = 3,
            questionType = 6,
            segmentId = activity.viewModel.segmentsId
        )
    }
}
