package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

/**
 * A launcher that adds an end point to the map view when triggered.
 *
 * @param scope The LifecycleCoroutineScope used to launch the coroutine.
 * @param activity The PlanningRouteActivity instance.
 */
class AddEndPointLauncher(
    private val scope : LifecycleCoroutineScope,
    private val activity: PlanningRouteActivity
) :()->Unit {
    override fun invoke() {
        // Each call launches its own coroutine, so repeated calls can each add an end point.
        scope.launch {
            AddEndPointAction(activity).run()
        }
    }

}
