/*
 * Given a segment id, opens the segment detail screen from this activity.
 */
package com.melnevel.globalapp.segment

internal class JumpToSegmentDetailAction( private val activity: SegmentActivity) : (String) -> Unit {
    override fun invoke(id: String) {
        SegmentDetailActivity
            .jump(activity, id)
    }
}
