/*
 * Binds each plan bean to a row showing its name. A selected plan shows the check icon and marks
 * its container selected. The adapter sets no click handling.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1PagePlanInfoBean

class PagePlanSelectionAdapter : BaseQuickAdapter<Bg1PagePlanInfoBean, BaseViewHolder>(R.layout.item_page_plan_selection) {

    override fun convert(helper: BaseViewHolder?, item: Bg1PagePlanInfoBean?) {
        helper ?: return
       item ?: return

        val llContainer = helper.getView<LinearLayout>(R.id.llContainer)
        val ivSelected = helper.getView<ImageView>(R.id.ivSelected)
        val tvPlanName = helper.getView<TextView>(R.id.tvPlanName)
        if (item.isSelected)
            ivSelected.visibility = View.VISIBLE
        else
            ivSelected.visibility = View.INVISIBLE
        llContainer.isSelected = item.isSelected
        tvPlanName.text = item.planName
    }
}
