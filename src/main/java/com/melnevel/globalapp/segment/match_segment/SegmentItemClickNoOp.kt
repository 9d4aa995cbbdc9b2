/*
 * Click handler that ignores the segment it receives, for cases where item clicks should do
 * nothing.
 */
package com.melnevel.globalapp.segment.match_segment

import com.melnevel.globalapp.core.SegmentInfo

private object SegmentItemClickNoOp : (SegmentInfo) -> Unit {
    override fun invoke(segmentInfo: SegmentInfo) {
    }
}
