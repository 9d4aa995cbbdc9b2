/*
 * Callback for the outcome of a remove request, bound to the activity and the id of the removed
 * item.
 */
package com.melnevel.globalapp.segment.list

import android.widget.Toast

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.event.SegmentCreateDataEvent

//移除监听
internal class SegmentListActivityRemoveListener(
    private val activity: SegmentListActivity,
    private val id: String
) : (Boolean?) -> Unit {
    override fun invoke(isSuccess: Boolean?) {
        // Only an explicit true shows the success toast and posts a SegmentCreateDataEvent with
        // false and this id; false and null do nothing.
        if (isSuccess == true) {
            Toast.makeText(activity, activity.getString(R.string.remove_successful), Toast.LENGTH_SHORT).show()
            SegmentCreateDataEvent.post(SegmentCreateDataEvent(false, id = id))
        }
    }

}
