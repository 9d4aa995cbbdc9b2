/*
 * Callback that posts its Boolean argument to the view model's requesting flag through postValue,
 * which may be called from any thread.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

internal class RoadBookSearchActivityCollectedRequestingSetter(
    private val activity: RoadBookSearchActivity,
) : (Boolean) -> Unit {
    override fun invoke(isFirstPage: Boolean) {
        activity.viewModel.isRequesting.postValue(isFirstPage)
    }
}
