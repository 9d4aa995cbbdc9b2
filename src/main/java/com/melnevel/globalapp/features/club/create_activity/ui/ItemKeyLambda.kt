/*
 * Key provider for a lazy list that passes each index and the search result at that index to the
 * supplied key function.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

class ItemKeyLambda(
    private val key: (Int, Any) -> Any,
    private val items: List<SearchResultBean>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any {
        return key(i, items[i])
    }
}
