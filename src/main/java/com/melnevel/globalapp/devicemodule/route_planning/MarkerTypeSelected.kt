package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MarkerType
import kotlinx.coroutines.launch

/**
 * A lambda function that handles the selection of a marker type in the PlanningRouteActivity.
 *
 * @param activity The PlanningRouteActivity instance.
 * @param scope The LifecycleCoroutineScope for launching coroutines.
 */
class MarkerTypeSelected(private val activity: PlanningRouteActivity,
                         private val scope: LifecycleCoroutineScope)
    : (MarkerType) -> Unit{
    override fun invoke(markerType: MarkerType) {
        // Recorded synchronously before the launched action runs, so the last marker type is kept
        // even if that coroutine is cancelled.
        activity.viewModel.lastMarkerType = markerType
        scope.launch {
            MarkerTypeAction(markerType, activity).run()
        }
    }

}
