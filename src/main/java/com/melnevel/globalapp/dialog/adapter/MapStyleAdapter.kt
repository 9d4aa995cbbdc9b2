package com.melnevel.globalapp.dialog.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.dialog.bean.MapStyleBean

/**
 * The map styles offered by SelectMapModeDialog: each item shows the style's preview image and
 * name; the selected one is marked through the views' selected state. Starts empty: the dialog
 * adds its list once.
 */
class MapStyleAdapter : BaseQuickAdapter<MapStyleBean, BaseViewHolder>(R.layout.item_map_style, ArrayList()) {
    override fun convert(helper: BaseViewHolder?, item: MapStyleBean?) {
        if (helper == null || item == null) return
        helper.setText(R.id.tvStyleName, item.styleName)
        helper.getView<ImageView>(R.id.ivStyleImage)?.let {
            it.setImageResource(item.styleImage)
            it.isSelected = item.isSelected
        }
        helper.getView<android.view.View>(R.id.tvStyleName)?.isSelected = item.isSelected
    }
}
