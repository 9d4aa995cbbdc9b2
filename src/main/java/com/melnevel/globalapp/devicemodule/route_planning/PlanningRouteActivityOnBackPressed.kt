/*
 * Provides one shared no-argument callback object whose invocation does nothing.
 */
package com.melnevel.globalapp.devicemodule.route_planning

internal object PlanningRouteActivityOnBackPressed : () -> Unit{
    override fun invoke() {
    }
}
