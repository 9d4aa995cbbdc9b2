/*
 * Returns the segment_desc intent extra, or an empty string when it is absent.
 */
package com.melnevel.globalapp.segment


class SegmentDescProvider(
    private val activity: SegmentActivity,
) : Function0<String> {
    override fun invoke() = activity.intent.getStringExtra("segment_desc") ?: ""
}
