/*
 * Click action that opens the segment detail screen for the given segment id and then records the
 * stage-click analytics event.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.segment.SegmentDetailActivity

internal class OpenSegmentDetailAction(private val activity: CommunityNewsDetailsActivity) :
    (String?) -> Unit {
    override fun invoke(segmentId: String?) {
        // A null id skips both the navigation and the tracking, so no event is logged for a
        // missing segment.
        segmentId?.let {
            SegmentDetailActivity.jump(activity, segmentId, null)

            EventTracker.trackEvent(EventConstants.MOMENTS_DETAILS_STAGE_CLICK)
        }
    }
}
