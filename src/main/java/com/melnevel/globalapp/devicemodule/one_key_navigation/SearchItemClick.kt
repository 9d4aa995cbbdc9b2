/*
 * Binds a fixed SearchResultBean to a callback, making a no-argument click that always passes that
 * same bean.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

/**
 * 搜索列表项的点击
 */
class SearchItemClick(private val onClick: (SearchResultBean) -> Unit, private val bean: SearchResultBean) :
    () -> Unit {
    override fun invoke() {
        handleClick()
    }

    fun handleClick() {
        onClick(bean)
    }
}
