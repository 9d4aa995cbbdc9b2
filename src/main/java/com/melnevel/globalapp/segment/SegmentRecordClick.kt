/*
 * Opens the segment detail screen for one ranking record, passing its segment, ride, member,
 * nickname and record id, and asks for the appeal dialog whenever the record's state is nonzero.
 */
package com.melnevel.globalapp.segment

internal class SegmentRecordClick(
    private val activity: SegmentRankActivity,
    private val record: SegmentRecord
) : () -> Unit {
    override fun invoke() {
        SegmentDetailActivity.jump(
            activity,
            record.segmentsId,
            record.rideId,
            record.memberId,
            record.nickName,
            isShowAppealDialog = record.state != 0,
            segmentMemberId = record.id,
        )
    }

}
