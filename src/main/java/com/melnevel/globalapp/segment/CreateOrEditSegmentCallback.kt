/*
 * Receives the name, description, segment type, road surface type and status picked in the save
 * form. It hands them to the view model's createOrEditSegment, together with the activity's map
 * and the view model's doSegmentType, start index, end index and segment id.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.bus.event.SegmentCreateDataEvent
import com.melnevel.globalapp.common.Util

internal class CreateOrEditSegmentCallback(
    private val activity: SegmentActivity,
) : (String, String, Int, Int, Int) -> Unit {

    override fun invoke(name: String, desc: String, segmentType: Int, roadSurfaceType: Int, segmentsStatus: Int) {
        try {
            // On failure, the value given to onFailure is stored as the activity's
            // repetitionSegments, and the screen stays open.
            activity.viewModel.createOrEditSegment(
                activity.mapInterface,
                name,
                desc,
                segmentType,
                activity.viewModel.doSegmentType,
                segmentsStatus = segmentsStatus,
                roadSurfaceType = roadSurfaceType,
                onSuccess = {
                    if (activity.viewModel.doSegmentType == 0) {
                        // A doSegmentType of 0 posts the event with true, and 1 posts it with
                        // false then true. Any other value posts nothing, but the activity still
                        // finishes.
                        SegmentCreateDataEvent.post(SegmentCreateDataEvent(true))
                    } else if (activity.viewModel.doSegmentType == 1) {
                        SegmentCreateDataEvent.post(SegmentCreateDataEvent(false, true))
                    }

                    activity.finish()
                },
                onFailure = {
                    activity.repetitionSegments = it
                },
                startIndex = activity.viewModel.startIndex,
                endIndex = activity.viewModel.endIndex,
                segmentId = activity.viewModel.segmentId,
            )
        } catch (e: Throwable) {
            // Failures while creating or editing the segment are ignored.
        }
    }
}
