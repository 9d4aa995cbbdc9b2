/*
 * Callable that reloads the equipment paging list by calling refresh on LazyPagingItems.
 */
package com.melnevel.globalapp.equipment

import androidx.paging.compose.LazyPagingItems

internal class RefreshPagingAction(
    private val lazyPagingItems: LazyPagingItems<EquipmentBean>
) : () -> Unit {
    override fun invoke() {
        lazyPagingItems.refresh()
    }
}
