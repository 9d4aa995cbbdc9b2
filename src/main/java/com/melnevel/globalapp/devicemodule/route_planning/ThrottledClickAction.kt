/*
 * Drops clicks that come within time milliseconds of the last accepted one and opens the route
 * method dialog for accepted clicks.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ThrottledClickAction(
        private val time: Int,
        private val lastClickTime: Ref.LongRef,
        private val activity: PlanningRouteActivity
) : () -> Unit {
    override fun invoke() {
        // 防抖逻辑，防止快速点击导致事件重复触发-
        val currentTime = System.currentTimeMillis()
        // lastClickTime is a shared Ref, so instances holding it share one window. With time 500
        // and last 1000, a click at 1400 is ignored and one at 1500 is accepted.
        if (currentTime - time >= lastClickTime.element) {
            activity.lifecycleScope.launch {
                // the route-method button: opens the route method choice
                OpenRouteMethodDialogAction(activity)()
            }
            // Only accepted clicks update the timestamp, so ignored clicks do not extend the
            // window.
            lastClickTime.element =  currentTime
        }
    }
}
