/*
 * Binds each sport type to an item_sport_type row: its description as the name (empty when null)
 * and its icon loaded by Coil from iconOssPath.
 */
package com.melnevel.globalapp.activity.statistics

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.SportTypeBean

/** The sport types the statistics can be narrowed to. */
class SportTypeListAdapter : BaseQuickAdapter<SportTypeBean, BaseViewHolder>(R.layout.item_sport_type) {
    override fun convert(helper: BaseViewHolder?, item: SportTypeBean?) {
        // A null holder or item leaves the row unbound.
        if (helper == null || item == null) return
        helper.setText(R.id.tvTypeName, item.bigSportTypeDesc ?: "")
        helper.getView<ImageView>(R.id.ivTypeIcon).load(item.iconOssPath)
    }
}
