/*
 * Binds map style items to item_map_style rows. The style name goes into the text view, and the
 * style picture into the image view, whose selected state follows the item.
 */
package com.melnevel.globalapp.dialog.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.dialog.bean.MapStyleBean

class MapStyleAdapter : BaseQuickAdapter<MapStyleBean, BaseViewHolder>(R.layout.item_map_style) {

    override fun convert(helper: BaseViewHolder?, item: MapStyleBean?) {
        if (item == null) {
            return
        }
        helper?.setText(R.id.text, item.styleName)
        helper?.getView<ImageView>(R.id.image)?.let {
            it.setImageResource(item.styleImage)
            // The adapter only reflects the item's flag. Whoever changes isSelected must refresh
            // the row for it to show.
            it.isSelected = item.isSelected
        }
    }
}
