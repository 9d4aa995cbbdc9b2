package com.melnevel.globalapp.activity.statistics

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R

/**
 * The period's totals, three to a row: title, value and unit; the last item has no divider.
 */
class StatisticsInfoAdapter :
    BaseQuickAdapter<Pair<Triple<String, String, String>, Boolean>, BaseViewHolder>(R.layout.item_statistics_info) {
    override fun convert(helper: BaseViewHolder?, item: Pair<Triple<String, String, String>, Boolean>?) {
        if (helper == null || item == null) return
        helper.setText(R.id.tvInfoTitle, item.first.first)
        helper.setText(R.id.tvInfoValue, item.first.second)
        helper.setText(R.id.tvInfoUnit, item.first.third)
        helper.setGone(R.id.viewDivider, !item.second)
    }
}
