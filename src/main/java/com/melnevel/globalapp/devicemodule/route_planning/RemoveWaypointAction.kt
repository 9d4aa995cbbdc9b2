/*
 * Runs removal of one waypoint in the given lifecycle scope and returns the launched Job without
 * waiting for it.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlinx.coroutines.launch

/**
 * The caller need not be in a coroutine.
 */
internal val RemoveWaypointAction = { scope: LifecycleCoroutineScope, activity: PlanningRouteActivity, location: Location ->
    scope.launch {
        activity.removeWaypointCoroutine(location)
    }
}
