/*
 * A no-argument callback that, in a lifecycle coroutine, moves the route end point to the current
 * camera location, then resets the focus marker and rechecks the display state.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

internal class EditEndPointAction(
    private val scope: LifecycleCoroutineScope,
    private val activity: PlanningRouteActivity
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val vm = activity.viewModel
            // Throws inside the coroutine when the camera location is null.
            val camera = activity.currentCameraLocation!!
            vm.editEndPoint(camera)
            activity.resetCurrentFocusMarker()
            activity.checkCurrentDisplayStatus()
        }
    }
}
