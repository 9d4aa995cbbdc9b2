/*
 * Adapts a per-item span function to the index-based span form of a lazy grid: the index picks the
 * item, and the span scope is passed on as receiver.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class ItemSpanMapper(
    private val span: LazyGridItemSpanScope.(item: Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The index must lie within items, or the list lookup throws.
        return span(scope, items[index])
    }
}
