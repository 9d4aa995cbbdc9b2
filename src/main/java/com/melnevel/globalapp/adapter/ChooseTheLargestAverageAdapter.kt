/*
 * Binds each peak-power choice to a row. A blank type shows the localized none1 string and any
 * other type is shown as is. The selected flag marks both the text and the check icon.
 */
package com.melnevel.globalapp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean.PeakPowerBean

/**
 * Choices of the maximum-average window of the power chart; a blank type is the "none" choice.
 */
class ChooseTheLargestAverageAdapter :
    BaseQuickAdapter<PeakPowerBean, BaseViewHolder>(R.layout.item_choose_the_largest_average) {

    override fun convert(helper: BaseViewHolder?, item: PeakPowerBean?) {
        // A null item leaves the row unbound.
        if (item == null) {
            return
        }
        helper?.setText(
            R.id.tvContent,
            if (item.type.isBlank()) mContext.getString(R.string.none1) else item.type
        )
        helper?.getView<android.view.View>(R.id.tvContent)?.isSelected = item.isSelected
        helper?.setVisible(R.id.ivSelected, item.isSelected)
    }
}
