/*
 * Binds each month entry to an abbreviated month name from a string resource and shows an
 * indicator under the selected month. The month label is also given the selected state, so its
 * styling can follow the selection.
 */
package com.melnevel.globalapp.main.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ActivitySummaryAndMonthInfo
import com.melnevel.globalapp.util.DigitalDisplayUtil

class MyActivityMonthAdapter :
    BaseQuickAdapter<ActivitySummaryAndMonthInfo.MonthInfo, BaseViewHolder>(R.layout.item_my_activity_month) {
    override fun convert(helper: BaseViewHolder?, item: ActivitySummaryAndMonthInfo.MonthInfo?) {
        if (item != null) {
            val monthView = helper!!.getView<TextView>(R.id.tv_month)
            monthView.apply {
                text =
                    mContext.getString(DigitalDisplayUtil.monthMapAbbreviation.getValue(item.month))
            }
            helper.getView<View>(R.id.indicator).apply {
                // Both branches set the label and the indicator, so a recycled row never keeps the
                // previous month's selection.
                if (item.isSelected) {
                    monthView.isSelected = true
                    visibility = View.VISIBLE
                } else {
                    monthView.isSelected = false
                    visibility = View.GONE
                }
            }
        }
    }
}
