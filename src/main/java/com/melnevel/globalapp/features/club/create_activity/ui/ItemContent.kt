/*
 * Draws one row of a lazy list of search results. It looks up the result at the given index and
 * hands drawing to the activity's SearchListComposes, passing the focus manager and click callback
 * along.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

class ItemContent(
    private val items: List<SearchResultBean>,
    private val activity: ChooseMeetingPointActivity,
    private val focusManager: FocusManager,
    private val onClick: (SearchResultBean) -> Unit
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the bounds of items; the lazy list only passes indices below
        // its item count.
        val bean = items[index]
        activity.SearchListComposes(
            focusManager,
            onClick,
            bean
        )
    }
}
