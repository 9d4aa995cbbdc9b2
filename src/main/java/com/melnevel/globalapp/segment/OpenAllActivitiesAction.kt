/*
 * Opens the all-activities list for the current segment, then records a SegmentAddEvent with code
 * 7 and that segment id.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.util.data_collection.event.SegmentAddEvent

class OpenAllActivitiesAction(private val activity: SegmentDetailActivity) : Function0<Unit> {
    override fun invoke() {
        SegmentAllActivitiesActivity.jump(activity, activity.viewModel.segmentsId)
        SegmentAddEvent.instance.addEvent(7, segmentId = activity.viewModel.segmentsId)
    }
}
