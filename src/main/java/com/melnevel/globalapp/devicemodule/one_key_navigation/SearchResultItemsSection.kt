/*
 * Fills a lazy list with one row per search result. Each row is drawn by the activity's
 * SearchListComposes using the shared focus manager and click callback.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.focus.FocusManager
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

private class SearchResultItemsSection(
  private val dataList: List<SearchResultBean>,
  private val activity: SelectLocationActivity,
  private val focusManager: FocusManager,
  private val onClick: (SearchResultBean) -> Unit
) : (LazyListScope) -> Unit {

  override fun invoke(lazyColumn: LazyListScope) {
    // The index from itemsIndexed is unused and no key is given, so rows are keyed by their
    // position.
    lazyColumn.itemsIndexed(dataList) { _, item ->
      activity.SearchListComposes(
        focusManager,
        onClick,
        item
      )
    }
  }
}
