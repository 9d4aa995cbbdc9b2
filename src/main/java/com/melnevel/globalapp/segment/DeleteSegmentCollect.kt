/*
 * Reacts to a segment delete result: on true it shows a success toast, finishes the activity, then
 * posts a SegmentCreateDataEvent and calls notifyDelete, both with segmentsId.
 */
package com.melnevel.globalapp.segment

import android.widget.Toast
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.event.SegmentCreateDataEvent

class DeleteSegmentCollect(private val activity: SegmentDetailActivity) {
    suspend fun invoke(t: Boolean) {
        // A false result leaves the screen open and shows nothing.
        if (t) {
            Toast.makeText(activity, activity.getString(R.string.del_success), Toast.LENGTH_SHORT)
                .show()
            activity.finish()
            SegmentCreateDataEvent.post(SegmentCreateDataEvent(false, id = activity.viewModel.segmentsId))
            activity.viewModel.segmentOperationNotifyFlutterUseCase.notifyDelete(activity.viewModel.segmentsId)
        }
    }
}
