/*
 * A no-argument callback that, in a lifecycle coroutine, removes the route end point, resets the
 * focus marker, rechecks the display state and clears the temporary start/end location.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

internal class RemoveEndPointAction(
    private val scope: LifecycleCoroutineScope,
    private val activity: PlanningRouteActivity
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val vm = activity.viewModel
            vm.removeEndPoint()
            activity.resetCurrentFocusMarker()
            activity.checkCurrentDisplayStatus()
            // Cleared only after the display check has run.
            activity.tempStartEndLocation = null
        }
    }
}
