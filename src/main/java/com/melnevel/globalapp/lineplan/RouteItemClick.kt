/*
 * Click handler that, for a non-null route, launches a coroutine in the given scope to pass the
 * route to the activity's onItemClick.
 */
package com.melnevel.globalapp.lineplan

import com.melnevel.globalapp.core.RouteInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RouteItemClick(
    private val message: RouteInfo?,
    private val scope: CoroutineScope,
    private val activity: RoutePlanListActivity
) : () -> Unit {
    override fun invoke() {
        // A null route makes the click do nothing, and no coroutine is launched.
        message?.let { item ->
            scope.launch {
                activity.onItemClick(item)
            }
        }
    }
}
