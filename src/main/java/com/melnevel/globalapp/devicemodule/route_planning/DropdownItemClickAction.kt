/*
 * Handles a click on a dropdown item for the route's way type. It compares the item's text with
 * two localized strings and launches a view model change to one-way or round trip. Any other text
 * changes nothing. In every case it then collapses the menu and logs the index and name.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleCoroutineScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.model.WayType
import kotlinx.coroutines.launch

internal class DropdownItemClickAction(
    private val itemName: String,
    private val activity: PlanningRouteActivity,
    private val scope: LifecycleCoroutineScope,
    private val index: Int,
    private val expandedState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // The match is on display text read from resources at click time, so the item names must
        // come from the same string resources.
        when (itemName) {
            activity.getString(R.string.unidirectional) -> {
                scope.launch {
                    activity.viewModel.changeWayType(WayType.OneWay)
                }
            }
            activity.getString(R.string.round_trip) -> {
                scope.launch {
                    activity.viewModel.changeWayType(WayType.TwoWay)
                }
            }
        }
        // Runs after the launch call returns, for every item, so the menu closes whether or not
        // the text matched.
        expandedState.value = false
        LogUtils.d("DropdownMenuItem onClick  index = $index  $itemName")
    }
}
