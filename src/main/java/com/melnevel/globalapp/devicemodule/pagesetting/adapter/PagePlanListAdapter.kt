/*
 * Renders a tab row of page plans through BaseQuickAdapter. Each tab shows its title, and the
 * selected tab also shows an indicator whose width matches the title's drawn text. With isCustom
 * set, only the last tab shows the right-spacing view.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PagePlanInfo

class PagePlanListAdapter(private val isCustom: Boolean = false) :
    BaseQuickAdapter<BSC100PagePlanInfo, BaseViewHolder>(R.layout.common_tab_item_layout) {

    override fun convert(helper: BaseViewHolder?, item: BSC100PagePlanInfo?) {
        if (item != null) {
            val rightSpacing = helper?.getView<View>(R.id.rightSpacing) as View
            val tvContent = helper?.getView<TextView>(R.id.tvContent) as TextView
            val vIndicator = helper?.getView<View>(R.id.indicator) as View
            tvContent.text = item.title

            // The indicator width comes from the text bounds measured with the TextView's own
            // paint, not from the view's width, so it matches the text regardless of padding.
            val rect = Rect()
            tvContent.paint
                .getTextBounds(item.title, 0, item.title?.length ?: 1, rect)
            val width = rect.width()
            LogUtils.e("TextView width = $width")


            if (item.isSelected) {
                tvContent.isSelected = true
                vIndicator.visibility = View.VISIBLE
                val params = vIndicator.layoutParams
                params.width = width
                vIndicator.layoutParams = params
            } else {
                tvContent.isSelected = false
                // GONE also removes the indicator from the layout, so unselected tabs take no
                // space for it.
                vIndicator.visibility = View.GONE
            }
            LogUtils.e("mData size = ${mData.size} , layoutPosition = ${helper?.layoutPosition}")
            // mData.size - 1 is the last tab. Every other tab explicitly hides the spacing, which
            // resets recycled views that showed it before.
            if (isCustom && helper?.layoutPosition == mData.size - 1) {
                rightSpacing.visibility = View.VISIBLE
            } else {
                rightSpacing.visibility = View.GONE
            }

        }
    }


}
