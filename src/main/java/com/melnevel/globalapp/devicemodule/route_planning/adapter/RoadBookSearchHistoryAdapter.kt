/*
 * Shows search history labels, cutting any entry longer than 10 characters to its first 10 plus
 * "...", so a 12-character entry shows 10 characters and the ellipsis.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R

class RoadBookSearchHistoryAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_road_book_search_history_label) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val data = item ?: return

        helper?.setText(
            R.id.tvLabel,
            if (data.length > 10) data.substring(0, 10) + "..." else data
        )
        // Taps on the label and on the delete icon both reach the owner as child clicks carrying
        // this row's position.
        helper?.addOnClickListener(R.id.tvLabel)
        helper?.addOnClickListener(R.id.ivDelete)
    }
}
