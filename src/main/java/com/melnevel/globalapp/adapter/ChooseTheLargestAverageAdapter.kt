package com.melnevel.globalapp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean.PeakPowerBean

/**
 * The peak power windows a full-screen power chart can show (seconds), the blank entry meaning
 * none; the chosen one is selected.
 */
class ChooseTheLargestAverageAdapter : BaseQuickAdapter<PeakPowerBean, BaseViewHolder>(R.layout.item_choose_the_largest_average) {
    override fun convert(helper: BaseViewHolder?, item: PeakPowerBean?) {
        if (helper == null || item == null) return
        helper.getView<TextView>(R.id.tvLargestAverage).apply {
            text = if (item.type.isBlank()) mContext.getString(R.string.none1) else item.type + "s"
            isSelected = item.isSelected
        }
    }
}
