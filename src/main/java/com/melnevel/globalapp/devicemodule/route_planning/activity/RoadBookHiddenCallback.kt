package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.RouteInfo

/**
 * Handles the "road book hidden" case: tells the user and offers to collect the route.
 *
 * @param activity The RoadBookListActivity instance.
 * @param currentRoadInfo The clicked route.
 */
internal class RoadBookHiddenCallback(
    private val activity: RoadBookListActivity,
    private val currentRoadInfo: RouteInfo
) : (String) -> Unit {
    /**
     * errorMsg is not shown; the fixed hidden-road-book text replaces it.
     */
    override fun invoke(errorMsg: String) {
        activity.viewModel.isRequesting.postValue(false)
        // Collecting runs only on confirm, using the captured route's id, with isSelf passed as
        // adminStatus.
        activity.showPromptDialog(
            content = activity.getString(R.string.the_road_book_is_hidden),
            onConfirm = {
                activity.onCollectRoute(
                    currentRoadInfo.roadId, 4, isCollectedPage = true, isSelf = currentRoadInfo.isSelf
                )
            }
        )
    }
}
