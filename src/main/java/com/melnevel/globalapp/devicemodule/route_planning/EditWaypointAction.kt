/*
 * Runs the waypoint edit for one location in the given lifecycle scope and returns the launched
 * Job without waiting.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlinx.coroutines.launch

/**
 * Work stops if the scope's lifecycle ends first.
 */
internal val EditWaypointAction = { scope: LifecycleCoroutineScope, activity: PlanningRouteActivity, location: Location ->
    scope.launch {
        activity.editWaypointCoroutine(location)
    }
}
