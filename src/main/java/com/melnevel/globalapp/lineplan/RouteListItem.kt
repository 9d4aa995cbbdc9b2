/*
 * Renders one route row through the activity's RouteItem composable, drawing nothing for a null
 * route.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.core.RouteInfo

internal class RouteListItem(
    private val activity: RoutePlanListActivity
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        message: RouteInfo?
    ) {
        // A null route produces no row, so the slot stays empty.
        message?.let { info ->
            activity.RouteItem(info = info)
        }
    }
}
