/*
 * Binds each DataOverlayBean to an item_data_overlay row. The label shows the name of lineMode,
 * and isSelected drives the image's selected state, so a state-based drawable can mark the chosen
 * overlay.
 */
package com.melnevel.globalapp.dialog.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.dialog.bean.DataOverlayBean

class DataOverlayAdapter(list: List<DataOverlayBean>) : BaseQuickAdapter<DataOverlayBean, BaseViewHolder>(
    R.layout.item_data_overlay,
    list
) {
    override fun convert(helper: BaseViewHolder?, item: DataOverlayBean?) {
        // Null items are skipped, which leaves the recycled row showing whatever it displayed
        // before.
        if (item == null) {
            return
        }
        helper?.setText(R.id.text, item.lineMode.name)
        helper?.getView<ImageView>(R.id.image)?.isSelected = item.isSelected
    }
}
