/*
 * Fills a lazy column with one row per search result. When called with a LazyListScope, it
 * registers dataList.size items and gets a null content type for each from ItemTypeLambda. Each
 * row is drawn by a fresh ItemContent.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

class SheetContentItems(
    private val dataList: List<SearchResultBean>,
    private val activity: ChooseMeetingPointActivity,
    private val focusManager: FocusManager,
    private val onClick: (SearchResultBean) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // With key null, Compose identifies rows by position, so row state follows indices rather
        // than specific results.
        lazyColumn.items(
            count = dataList.size,
            key = null,
            contentType = ItemTypeLambda(dataList),
            itemContent = { index ->
                ItemContent(
                    dataList,
                    activity,
                    focusManager,
                    onClick
                ).invoke(this, index)
            }
        )
    }
}
