/*
 * Item-click handler for the segment person dialog that closes the dialog and opens the chosen
 * segment's detail screen.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import com.melnevel.globalapp.core.SegmentDialogBeanItem
import com.melnevel.globalapp.segment.SegmentDetailActivity
import kotlin.jvm.internal.Lambda

internal class PersonDialogItemLambda(
    private val dialog: SegmentPersonDialog,
    private val activity: SportsDetailActivity
) : Lambda<Unit>(1), (SegmentDialogBeanItem) -> Unit {
    override fun invoke(item: SegmentDialogBeanItem) {
        dialog.dismiss()
        // The ride id and ride member id come from the activity's view model; the segment id,
        // segment member id and index come from the clicked item.
        SegmentDetailActivity.jump(
            activity,
            item.id,
            activity.viewModel.rideId,
            activity.viewModel.rideActivityMemberID,
            segmentMemberId = item.segmentsMemberId,
            index = item.index
        )
    }
}
