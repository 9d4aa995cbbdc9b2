/*
 * Function object that asks the given paging items to reload their data whenever it is invoked.
 */
package com.melnevel.globalapp.lineplan

import androidx.paging.compose.LazyPagingItems
import com.melnevel.globalapp.core.RouteInfo

private class RouteListRefresh(
    private val items: LazyPagingItems<RouteInfo>
) : () -> Unit {
    override fun invoke() {
        items.refresh()
    }
}
