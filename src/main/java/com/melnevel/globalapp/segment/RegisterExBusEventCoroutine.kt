/*
 * Reloads the segment detail by passing the view model's segment, ride and member ids to the
 * activity's initData.
 */
package com.melnevel.globalapp.segment

internal class RegisterExBusEventCoroutine(
    private val activity: SegmentDetailActivity,
) {
    suspend fun run() {
        activity.initData(
            segmentId = activity.viewModel.segmentsId,
            rideId = activity.viewModel.rideId,
            memberId = activity.viewModel.memberId,
        )
    }
}
