package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

/**
 * A lambda function that launches a coroutine to execute the AddStartPointAction.
 *
 * @param scope The LifecycleCoroutineScope to launch the coroutine in.
 * @param activity The PlanningRouteActivity that this lambda is associated with.
 */
class AddStartPointLauncher(
    private val scope: LifecycleCoroutineScope,
    private val activity: PlanningRouteActivity,
) : () -> Unit {
    override fun invoke() {
        // Returns at once; the action runs later in the lifecycle scope and is cancelled if that
        // lifecycle is destroyed.
        scope.launch {
            AddStartPointAction(activity).run()
        }
    }
}
