/*
 * Shows hot search keywords, cutting any keyword longer than 15 characters to its first 15 plus
 * "...", so a 20-character keyword shows 15 characters and then the ellipsis; a tap on a label
 * reaches the owner as a child click.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R

/**
 * 路书热搜词
 */
class RouteHotSearchKeyAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot_search_key_label) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val data = item ?: return
        helper?.setText(
            R.id.tvKeywords,
            if (data.length > 15) data.substring(0, 15) + "..." else data
        )
        helper?.addOnClickListener(R.id.tvKeywords)
    }
}
