/*
 * Runs start-point removal in the given lifecycle scope; the caller gets the Job back immediately.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

/**
 * Nothing here awaits the launched Job.
 */
internal val RemoveStartPointAction = { scope: LifecycleCoroutineScope, activity: PlanningRouteActivity ->
    scope.launch {
        activity.removeStartPointCoroutine()
    }
}
