/*
 * Reads the segment_type int extra from the activity's intent, or 0 when it is absent.
 */
package com.melnevel.globalapp.segment


class SegmentTypeProvider(
    private val activity: SegmentActivity,
) : Function0<Int> {

    override fun invoke(): Int =
        activity.intent.getIntExtra("segment_type", 0)
}
