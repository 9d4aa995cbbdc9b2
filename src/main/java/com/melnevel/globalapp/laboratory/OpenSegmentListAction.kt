/*
 * A callback that starts SegmentListActivity, using the laboratory activity as the launching
 * context.
 */
package com.melnevel.globalapp.laboratory

import com.melnevel.globalapp.segment.list.SegmentListActivity

internal class OpenSegmentListAction(
    private val activity: LaboratoryActivity
) : () -> Unit {
    override fun invoke() {
        SegmentListActivity.start(activity)
    }
}
