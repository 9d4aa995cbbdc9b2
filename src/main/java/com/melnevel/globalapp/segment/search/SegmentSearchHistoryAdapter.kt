/*
 * Binds each search-history string to a label row, shortening long entries and reporting taps on
 * the label and its delete icon as child clicks.
 */
package com.melnevel.globalapp.segment.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R

class SegmentSearchHistoryAdapter : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_segment_search_history_label) {


    override fun convert(helper: BaseViewHolder?, item: String?) {
        item?.let {
            // Entries over 10 characters keep only their first 10 plus an ellipsis, so a
            // 12-character entry shows as 10 characters followed by "..."; a null item leaves the
            // row unbound.
            val label = if (item.length > 10) {
                item.substring(0, 10) + "..."
            } else {
                item
            }
            helper?.setText(R.id.tvLabel, label)
            helper?.addOnClickListener(R.id.tvLabel)
            helper?.addOnClickListener(R.id.ivDelete)
        }
    }
}
