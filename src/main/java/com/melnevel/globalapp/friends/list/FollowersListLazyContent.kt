/*
 * Fills the followers LazyColumn from paged data, choosing from the refresh and append load states
 * between a placeholder item, an error item or the paged rows. Because it is a Function1 over
 * LazyListScope, an instance can be passed directly as LazyColumn content.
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

internal class FollowersListLazyContent(
    private val lazyPagingItems: LazyPagingItems<FollowingItem>,
    private val activity: FriendsActivity,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        val items = lazyPagingItems
        LogUtils.e("lazySize:" + items.itemCount)
        when {
            // During a refresh, placeholders appear only when no item is loaded yet and the disk
            // cache reports no followers list. Otherwise nothing is added here, and control falls
            // through to the paged rows below.
            items.loadState.refresh is LoadState.Loading -> {
                if (items.itemCount == 0 && AppCacheDiskManager.getInstance()
                        .isFollowersListNull
                ) {
                    lazyColumn.item {
                        FollowersListPlaceholders(activity)
                    }
                }
            }

            else -> {
                if (items.loadState.append !is LoadState.Loading && items.loadState.refresh is LoadState.Error) {
                    val e = items.loadState.refresh as LoadState.Error
                    e.error.printStackTrace()
                    // A NoDataError gets a no-data message without a retry button, and any other
                    // refresh error gets FollowersListErrorItem.
                    if (e.error is NoDataError && items.loadState.refresh is LoadState.Error) {
                        lazyColumn.item {
                            ErrorWithoutButtonItem(
                                title = activity.getString(R.string.no_data)
                            )
                        }
                    } else {
                        lazyColumn.item {
                            FollowersListErrorItem(activity, items)
                        }
                    }
                    // Returning here keeps the paged rows from being emitted below the error item.
                    return
                }

            }
        }

        lazyColumn.items(
            lazyPagingItems,
            itemContent = { FollowersListItem(activity, it) }
        )
    }

}
