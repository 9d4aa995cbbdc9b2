/*
 * Runs the start-point edit in the given lifecycle scope, so the caller never suspends.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

/**
 * The launched Job is the lambda's result and is not awaited here.
 */
internal val EditStartPointAction = { scope: LifecycleCoroutineScope, activity: PlanningRouteActivity ->
    scope.launch {
        activity.editStartPointCoroutine()
    }
}
