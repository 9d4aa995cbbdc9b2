/*
 * A no-argument callback that, each time it is invoked, launches a refresh of the paged equipment
 * list in its scope.
 */
package com.melnevel.globalapp.equipment

import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RefreshItemsAction(
    private val scope: CoroutineScope,
    private val equipmentItems: LazyPagingItems<EquipmentBean>
) : () -> Unit {
    override fun invoke() {
        scope.launch { equipmentItems.refresh() }
    }
}
