package com.melnevel.globalapp.features.club.create_activity.ui

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

/**
 * Function object that passes each search result it receives, unchanged, to the wrapped item-click
 * callback.
 */
internal class SearchItemClickHandler(
    private val onSearchItemClick: (SearchResultBean) -> Unit
) : (SearchResultBean) -> Unit {
    override fun invoke(it: SearchResultBean) {
        onSearchItemClick(it)
    }
}
