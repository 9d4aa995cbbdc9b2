/*
 * Composes the segment detail sheet. It reads the current detail, ranking and entry flags from the
 * activity's view model and passes them to SegmentSheetContent. Each user callback is wired to a
 * small action object bound to the same activity, so the sheet itself holds no navigation or
 * network logic.
 */
package com.melnevel.globalapp.segment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

internal class ObserveLiveDataContent(
    private val activity: SegmentDetailActivity,
    private val locations: List<Location>
) {
    @Composable
    operator fun invoke() {
        // This scope is tied to the composition, so collect requests launched through it are
        // cancelled when this content leaves the composition.
        val scope = rememberCoroutineScope()
        // New action instances are built on every recomposition; each one reads view model values
        // when it is invoked, not when it is built.
        SegmentSheetContent(
            segmentDetailBean = activity.viewModel.segmentDetailBean,
            locations = locations,
            unitTypeLength = activity.mUnitTypeLength,
            isActivityEnter = activity.viewModel.isActivityEnter,
            isMyActivityEnter = activity.viewModel.isMyActivityEnter,
            nickName = activity.viewModel.nickName,
            rankingInfo = activity.viewModel.personIndex,
            navogationAction = SegmentSheetAction1(activity),
            leaderboardAction = OpenLeaderboardAction(activity),
            collectAction = SegmentCollectAction(scope, activity),
            rankingManagementAction = OpenFeedbackTypeSixAction(activity),
            markedAsSuspectedAction = OpenFeedbackTypeSevenAction(activity),
            shareAction = ShareClickAction(activity),
            goToSegment = LogRideJumpAction(activity),
            allActivitiesAction = OpenAllActivitiesAction(activity)
        )
    }
}
