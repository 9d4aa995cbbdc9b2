/*
 * Switches the route between one-way and two-way, choosing the opposite of the activity's current
 * isOneWay flag.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.model.WayType
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ToggleWayTypeAction(
    private val activity: PlanningRouteActivity
) : () -> Unit {
    override fun invoke() {
        // The change runs in the activity's lifecycleScope, so it is cancelled along with the
        // activity's lifecycle.
        activity.lifecycleScope.launch {
            activity.viewModel.changeWayType(if (activity.isOneWay) WayType.TwoWay else WayType.OneWay)
        }
        LogUtils.d("======== 单程还是双程切换显示 ====== ")
    }
}
