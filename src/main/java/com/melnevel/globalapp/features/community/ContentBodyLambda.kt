/*
 * Shows the community feed as a lazy list of paged items, with two shared States laid over the
 * pages. Items whose id is in the deleted set animate out. Items with an entry in the modified map
 * are drawn from that replacement bean. A footer row shows loading or retry while the next page
 * appends.
 */
package com.melnevel.globalapp.features.community

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items

import com.melnevel.globalapp.core.DynamicListBean

class ContentBodyLambda(
    private val pagedItems: LazyPagingItems<DynamicListBean>,
    private val deletedItems: State<Set<String>>,
    private val modifiedItems: State<Map<String, DynamicListBean>>,
    private val fragment: DynamicFragment
) {
    @Composable
    operator fun invoke() {
        // 不添加LazyColumn级别的padding
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            items(pagedItems) { item ->
                if (item == null) return@items

                // Reading these State values inside the item lambda makes deletes and local edits
                // recompose the row without reloading the paged data.
                val isVisible = item.id !in deletedItems.value
                val effectiveBean = modifiedItems.value[item.id] ?: item

                AnimatedVisibility(
                    visible = isVisible,
                    exit = fadeOut() + shrinkVertically()
                ) {
                    ContentBodyItemContent(item = effectiveBean, fragment = fragment)
                }
                // The spacer sits outside AnimatedVisibility, so it vanishes at once rather than
                // shrinking with the item.
                if (isVisible) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
            // Only the append state drives the footer; refresh and prepend states are not shown
            // here.
            when (pagedItems.loadState.append) {
                is LoadState.Loading -> item { LoadingItem() }
                is LoadState.Error -> item { RetryItem { pagedItems.retry() } }
                else -> {}
            }
        }
    }
}
