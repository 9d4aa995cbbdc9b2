/*
 * Shows each page display style as an image, marked selected from the bean's isSelected flag. To
 * move the selection, the caller updates the beans and notifies the adapter so rows rebind.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1PageShowTypeBean

/**
 * 页面显示样式
 */
class Bg1PageShowStyleAdapter :
    BaseQuickAdapter<Bg1PageShowTypeBean, BaseViewHolder>(R.layout.item_bg1_page_show_style) {

    override fun convert(helper: BaseViewHolder?, item: Bg1PageShowTypeBean?) {
        helper ?: return
        item ?: return
        val ivStyle = helper.getView<ImageView>(R.id.ivStyle)
        item.imgRes?.let { ivStyle.setImageResource(it) }
        // The selected state changes only when the row is bound again.
        ivStyle.isSelected = item.isSelected
    }
}
