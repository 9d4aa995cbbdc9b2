/*
 * Builds the following list's LazyColumn content with the same state rules as the followers
 * builder: a loading placeholder on an empty first load, an error item after a failed refresh, and
 * otherwise the paged rows.
 */
package com.melnevel.globalapp.friends.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items

import com.melnevel.globalapp.R
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.uic.compose.ErrorWithoutButtonItem

internal class FollowingListLazyContent(
    private val lazyPagingItems: LazyPagingItems<FollowingItem>,
    private val activity: FriendsActivity,
) : Function1<LazyListScope, Unit> {
    /**
     * 关注列表-主列表
     */
    override fun invoke(lazyColumn: LazyListScope) {
        val items = lazyPagingItems
        LogUtils.e("lazySize:" + items.itemCount)
        when {
            // With zero items during a refresh, placeholders show only if the disk cache reports
            // no following list. With cached data the code falls through, and whatever rows Paging
            // already holds are emitted.
            items.loadState.refresh is LoadState.Loading -> {
                if (items.itemCount == 0 && AppCacheDiskManager.getInstance()
                        .isFollowingListNull
                ) {
                    lazyColumn.item {
                        // The helper classes expose @Composable invoke operators, so each one is
                        // constructed and then called with the lazy item scope as this.
                        FollowingListLoadingItems(activity)(this)
                    }
                }
            }

            else -> {
                // The error branch waits until append is no longer loading, so a failed refresh
                // shows no error item while a next page is in flight. The cast below holds because
                // refresh was just checked.
                if (items.loadState.append !is LoadState.Loading && items.loadState.refresh is LoadState.Error) {
                    val e = items.loadState.refresh as LoadState.Error
                    e.error.printStackTrace()
                    if (e.error is NoDataError && items.loadState.refresh is LoadState.Error) {
                        lazyColumn.item {
                            ErrorWithoutButtonItem(
                                title = activity.getString(R.string.no_data)
                            )
                        }
                    } else {
                        lazyColumn.item {
                            FollowingListErrorItem(activity, items)(this)
                        }
                    }
                    // Ends here so no paged rows are emitted under the error or no-data item.
                    return
                }

            }
        }

        lazyColumn.items(
            lazyPagingItems,
            itemContent = { FollowingListItemContent(activity)(it) }
        )
    }
}
