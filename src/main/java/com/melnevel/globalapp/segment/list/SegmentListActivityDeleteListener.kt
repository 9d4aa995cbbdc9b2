/*
 * Callback for the outcome of a delete request, bound to the activity and the id of the deleted
 * item.
 */
package com.melnevel.globalapp.segment.list

import android.widget.Toast

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.event.SegmentCreateDataEvent

/**
 * 删除监听
 */
internal class SegmentListActivityDeleteListener(
    private val activity: SegmentListActivity,
    private val id: String
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // Only an explicit true counts as success; false and null show no toast and post no event.
        if (it == true) {
            Toast.makeText(activity, activity.getString(R.string.del_success), Toast.LENGTH_SHORT)
                .show()
            // Broadcasts a SegmentCreateDataEvent carrying false and this id.
            SegmentCreateDataEvent.post(SegmentCreateDataEvent(false, id = id))

        }
    }

}
