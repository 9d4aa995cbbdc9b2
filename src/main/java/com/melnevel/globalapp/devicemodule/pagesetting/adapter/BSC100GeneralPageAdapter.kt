/*
 * Lists BSC100PageBean items as draggable rows in the item_page_setting layout. Each row is
 * labelled with the page string plus its pageIndex, and the row's switch is hidden but still takes
 * up its space.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PageBean

class BSC100GeneralPageAdapter(
    private val mContext: Context,
    data: MutableList<BSC100PageBean>
) : BaseItemDraggableAdapter<BSC100PageBean, BaseViewHolder>(R.layout.item_page_setting, data) {
    override fun convert(helper: BaseViewHolder?, item: BSC100PageBean?) {
        val pageName = helper?.getView<TextView>(R.id.tv_page_name)
        helper?.getView<SwitchCompat>(R.id.pageSwitch)?.visibility = View.INVISIBLE
        // Plain concatenation adds no separator, so index 3 shows the page label followed directly
        // by 3.
        pageName?.text = mContext.getString(R.string.page) + item?.pageIndex
    }
}
