/*
 * Callable composable that fills one lazy list item with RouteItem rows given null info, so all
 * ten rows come from a single item slot.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class RouteListPlaceholders(
    private val activity: RoutePlanListActivity
) {
    // Draws ten route rows without data
    @Composable
    operator fun invoke(item: LazyItemScope) {
        repeat(10) { activity.RouteItem(null) }
    }
}
