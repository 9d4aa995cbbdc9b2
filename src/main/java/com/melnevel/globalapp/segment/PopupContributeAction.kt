/*
 * Forwards to the activity's segmentContribute with no extra logic or checks.
 */
package com.melnevel.globalapp.segment

internal fun SegmentDetailActivity.contributeFromPopup() {
    segmentContribute()
}
