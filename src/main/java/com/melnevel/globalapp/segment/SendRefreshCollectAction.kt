/*
 * Tells Flutter that a collected segment was removed and then closes the activity.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.flutter.IgpPlugin

internal class SendRefreshCollectAction(
    private val activity: SegmentDetailActivity
) : () -> Unit {
    override fun invoke() {
        IgpPlugin.sInstance.sendEventToFlutter(
            "refresh_my_collect_stage_event",
            mutableMapOf(
                "isDelete" to true,
                "stageId" to activity.viewModel.segmentsId
            )
        )
        // Closing comes after the event so the segment id is read while the activity is still
        // active.
        activity.finish()
    }
}
