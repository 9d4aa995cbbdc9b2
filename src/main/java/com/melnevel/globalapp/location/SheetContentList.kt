/*
 * Builds the rows of a lazy list from a fixed list of search results, with one row per bean, each
 * drawn by the activity.
 */
package com.melnevel.globalapp.location

import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.focus.FocusManager

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

/**
 * SheetContent LazyColumn 内容包装类
 */
class SheetContentList(
    private val dataList: List<SearchResultBean>,
    private val activity: LocationSearchActivity,
    private val focusManager: FocusManager,
    private val onClick: (SearchResultBean) -> Unit
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {

    override fun invoke(lazyColumn: androidx.compose.foundation.lazy.LazyListScope) {
        // The index is ignored. Each row gets the shared focus manager and click handler along
        // with its own bean, and an empty list produces no rows.
        lazyColumn.itemsIndexed(dataList) { _, bean ->
            activity.SearchListComposes(focusManager, onClick, bean)
        }
    }
}
