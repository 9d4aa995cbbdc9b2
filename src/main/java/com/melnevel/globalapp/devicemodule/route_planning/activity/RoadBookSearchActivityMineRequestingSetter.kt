/*
 * Callback that forwards its Boolean argument to the view model's requesting flag via postValue.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

internal class RoadBookSearchActivityMineRequestingSetter(
    private val activity: RoadBookSearchActivity,
) : (Boolean) -> Unit {
    override fun invoke(isFirstPage: Boolean) {
        activity.viewModel.isRequesting.postValue(isFirstPage)
    }
}
