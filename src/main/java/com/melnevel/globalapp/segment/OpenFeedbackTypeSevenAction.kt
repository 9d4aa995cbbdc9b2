package com.melnevel.globalapp.segment

import com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity

internal class OpenFeedbackTypeSevenAction(
    private val activity: SegmentDetailActivity
) : () -> Unit {
    override fun invoke() {
        // This differs from OpenFeedbackTypeSixAction only in questionType, with 7 here and 6 there.
        UserFeedbackActivity.start(
            context = activity,
            id = activity.viewModel.rideId,
            pageType = 3,
            questionType = 7,
            segmentId = activity.viewModel.segmentsId
        )
    }
}
