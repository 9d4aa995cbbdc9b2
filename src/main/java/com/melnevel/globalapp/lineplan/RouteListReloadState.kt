/*
 * Draws a reload prompt as a lazy list item: a column padded 100 dp from the top, holding an error
 * message, a no-network image and a button that refreshes the paging items.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.RouteInfo

internal class RouteListReloadState(
    private val activity: RoutePlanListActivity,
    private val items: LazyPagingItems<RouteInfo>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Content is aligned to the top and start, and the 100 dp top padding pushes it down from
        // the list's upper edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The button calls refresh on the same LazyPagingItems passed in, so the paging data
            // reloads and the list updates.
            ErrorWithButtonItem(
                message = activity.getString(R.string.reload_content),
                imageId = R.mipmap.ic_no_network,
                onClick = { items.refresh() }
            )
        }
    }
}
