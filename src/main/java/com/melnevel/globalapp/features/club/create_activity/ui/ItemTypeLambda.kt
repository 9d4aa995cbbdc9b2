package com.melnevel.globalapp.features.club.create_activity.ui

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

/**
 * Content-type provider that gives every search result row the same null type.
 */
class ItemTypeLambda(
    private val items: List<SearchResultBean>
) : (Int) -> Any? {
    // Items carry no content type
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
