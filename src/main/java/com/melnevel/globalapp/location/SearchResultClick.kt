/*
 * Binds one SearchResultBean to a handler, giving a no-argument click action that passes that
 * fixed bean each time it is invoked.
 */
package com.melnevel.globalapp.location

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

/**
 * 搜索列表点击包装类
 */
class SearchResultClick(
    private val onClick: (SearchResultBean) -> Unit,
    private val bean: SearchResultBean
) : () -> Unit {

    override fun invoke() {
        onClick(bean)
    }
}
