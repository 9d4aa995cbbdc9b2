/*
 * Renders the paged route list in a white full-size LazyColumn. From the Paging load states it
 * chooses between loading placeholders, an empty state, a reload row and the route rows. activity
 * and isCollected are only passed through to those child composables. The caller's
 * swipeRefreshState is updated here, so its spinner follows Paging rather than the gesture alone.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError

class RouteListContent(
    private val swipeRefreshState: SwipeRefreshState,
    private val lazyPagingItems:LazyPagingItems<RouteInfo>,
    private val activity:RoutePlanListActivity,
    private val isCollected: Boolean
) {

    @Composable
    operator fun invoke() {
        // This is set during composition, so each recomposition resyncs it. When refresh leaves
        // Loading, the spinner turns off with no further calls.
        swipeRefreshState.isRefreshing = lazyPagingItems.loadState.refresh is LoadState.Loading
        val listContentPadding = PaddingValues(vertical = 16.dp)
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White),
            contentPadding = listContentPadding,
            content = {
                val lazySize = lazyPagingItems.itemCount
                LogUtils.e("lazySize:$lazySize")

                if (lazyPagingItems.loadState.refresh is LoadState.Loading) {//首次加载加载 loading
                    // Placeholders appear only while refreshing with no rows. If rows exist from
                    // an earlier load, control falls through, and they stay listed while the
                    // spinner shows.
                    if (lazySize == 0) {
                        item { RouteListPlaceholders(activity = activity)(this) }//show loading
                    }
                } else if (lazyPagingItems.loadState.append is LoadState.Error || lazyPagingItems.loadState.refresh is LoadState.Error) {
                    // the failed state may be the append one while refresh is not an error
                    val loadError = ((lazyPagingItems.loadState.refresh as? LoadState.Error)
                        ?: (lazyPagingItems.loadState.append as LoadState.Error)).error
                    loadError.printStackTrace()
                    // A refresh error wins over an append error when both exist, so the cast on
                    // append only runs when refresh is not an Error. The empty state needs a
                    // NoDataError on refresh. A NoDataError on append, or any other error type,
                    // gives the reload row instead.
                    if (loadError is NoDataError && lazyPagingItems.loadState.refresh is LoadState.Error) {
                        item { RouteListEmptyState(isCollected = isCollected, activity = activity)(this) }
                    } else {
                        item {
                            // The reload row gets lazyPagingItems itself, not a snapshot of the
                            // items.
                            RouteListReloadState(activity = activity, lazyPagingItems)(this) //show error
                        }
                    }
                    // Skips the item rows only when refresh failed; an append error keeps the loaded
                    // rows alongside the error row.
                    if (lazyPagingItems.loadState.refresh is LoadState.Error) return@LazyColumn
                }
                items(count = lazyPagingItems.itemCount, key = lazyPagingItems.itemKey(RouteIdKey)) { index ->
                    RouteListItem(activity = activity)(this, lazyPagingItems[index])//item
                }
                if (lazyPagingItems.loadState.append is LoadState.Error) {
                }
            })
    }
}
