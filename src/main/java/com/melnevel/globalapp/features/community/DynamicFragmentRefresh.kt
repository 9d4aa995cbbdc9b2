/*
 * Pull-to-refresh action that reloads the paged feed and clears the view model's record of
 * modified items.
 */
package com.melnevel.globalapp.features.community

import androidx.paging.compose.LazyPagingItems
import com.melnevel.globalapp.core.DynamicListBean

internal class DynamicFragmentRefresh(private val pagedItems: LazyPagingItems<DynamicListBean>, private val fragment: DynamicFragment) : () -> Unit {
    override fun invoke() {
    pagedItems.refresh()
    // Clearing after refresh keeps locally tracked edits from being applied on top of the freshly
    // loaded data.
    fragment.viewModel.clearModifiedItems()
}
}
