package com.melnevel.globalapp.features.club.create_activity.ui

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

/**
 * Binds one search result to a result callback. This gives a no-argument action that reports that
 * fixed result each time it runs.
 */
internal class SearchItemClick(
    private val onClick: (SearchResultBean) -> Unit,
    private val bean: SearchResultBean
) : () -> Unit {
    override fun invoke() {
        onClick(bean)
    }
}
