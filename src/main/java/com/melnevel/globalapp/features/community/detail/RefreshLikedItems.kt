/*
 * Click action that makes the liked-items paging list reload its data through
 * LazyPagingItems.refresh().
 */
package com.melnevel.globalapp.features.community.detail

import androidx.paging.compose.LazyPagingItems
import com.melnevel.globalapp.core.LikedItem

internal class RefreshLikedItems(private val pagedItems: LazyPagingItems<LikedItem>) : () -> Unit {
    
    override fun invoke() {
        pagedItems.refresh()
    }
}
