/*
 * Swaps two list-selected route points after shifting the activity's stored positions, skipping
 * the swap when either is unset.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.common.LogUtils

internal suspend fun exchangeSelectedPoints(activity: PlanningRouteActivity) {
    LogUtils.e("startPosition2 = ${activity.startPosition} , endPosition2 = ${activity.endPosition}")
    // Positions above 1 drop by one, e.g. 3 becomes 2; 0 and 1 stay, and the shifted values are
    // written back to the activity.
    if (activity.startPosition>1) activity.startPosition=activity.startPosition-1
    if (activity.endPosition>1) activity.endPosition=activity.endPosition-1
    LogUtils.e("startPosition3 = ${activity.startPosition} , endPosition3 = ${activity.endPosition}")

    // -1 means no point chosen; the bottom sheet stays as it is.
    if (activity.startPosition == -1 || activity.endPosition == -1) return

    activity.collapsedBottomSheet()
    val startPosition = activity.startPosition
    val endPosition = activity.endPosition

    activity.viewModel.exchangePoints(startPosition, endPosition)
}
