package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel

internal class RoadBookSearchActivityRequestingSetter(
    private val activity: RoadBookSearchActivity,
) : (Boolean) -> Unit {
    /**
     * postValue allows calls off the main thread; observers see only the latest posted value.
     */
    override fun invoke(isFirstPage: Boolean) {
        (activity.viewModel as RoadBookAndSegmentViewModel).isRequesting.postValue(isFirstPage)
    }
}
