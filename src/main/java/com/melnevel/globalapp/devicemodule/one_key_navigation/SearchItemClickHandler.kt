/*
 * Wraps a search-result callback as a function object; invoke and handleClick both forward the
 * given bean unchanged.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

class SearchItemClickHandler(private val onSearchItemClick: (SearchResultBean) -> Unit) : (SearchResultBean) -> Unit {
    override fun invoke(it: SearchResultBean) {
        handleClick(it)
    }

    fun handleClick(it: SearchResultBean) {
        onSearchItemClick(it)
    }
}
