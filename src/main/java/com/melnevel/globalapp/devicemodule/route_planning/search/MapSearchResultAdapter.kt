/*
 * Lists map search results or recent searches as a name line and an address line.
 */
package com.melnevel.globalapp.devicemodule.route_planning.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean

/**
 * 地图搜索结果 / 最近搜索列表
 */
class MapSearchResultAdapter :
    BaseQuickAdapter<SearchResultBean, BaseViewHolder>(R.layout.item_map_search_result) {
    override fun convert(helper: BaseViewHolder?, item: SearchResultBean?) {
        // Null items, and null holders, bind nothing.
        val data = item ?: return
        helper?.apply {
            setText(R.id.tvAddress, data.address)
            setText(R.id.tvDetailAddress, data.detailAddress)
        }
    }
}
