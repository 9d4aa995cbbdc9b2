/*
 * Draws one indicator per page. Items are page indices, and an indicator is selected when its
 * index equals selectedPosition. refresh moves the selection and rebinds every item.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R

/**
 * 底部页面指示器，item 为页面索引
 */
class BottomIndicatorAdapter(private var selectedPosition: Int = 0) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_bg1_bottom_indicator) {

    override fun convert(helper: BaseViewHolder?, item: Int?) {
        helper ?: return
        item ?: return
        helper.getView<View>(R.id.viewIndicator).isSelected = item == selectedPosition
    }

    //选中页面变化时刷新
    fun refresh(position: Int) {
        selectedPosition = position
        // Rebinds all items, because both the old and the new indicator change state.
        notifyDataSetChanged()
    }
}
