/*
 * Adapts a span function that takes an item into the index-based form that lazy grids call. It
 * looks up items[index] and passes the span scope through unchanged, so each cell's span is chosen
 * from its own item.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class ClubEmblemItemsSpan(
    private val span: Function2<LazyGridItemSpanScope, Any?, GridItemSpan>,
    private val items: List<Any?>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(receiver: LazyGridItemSpanScope, index: Int): GridItemSpan = span(receiver, items[index])
}
