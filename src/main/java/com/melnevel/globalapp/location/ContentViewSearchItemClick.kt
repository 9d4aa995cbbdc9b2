/*
 * Passes each tapped search result to the wrapped handler unchanged, so a SearchResultBean
 * callback can be handed over as a class instance.
 */
package com.melnevel.globalapp.location

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

/**
 * ContentView 搜索项点击回调包装类
 */
class ContentViewSearchItemClick(
    private val onSearchItemClick: (SearchResultBean) -> Unit
) : (SearchResultBean) -> Unit {

    override fun invoke(it: SearchResultBean) {
        onSearchItemClick(it)
    }
}
