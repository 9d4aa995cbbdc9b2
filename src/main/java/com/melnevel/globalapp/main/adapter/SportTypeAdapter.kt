/*
 * Binds each sport type row: it loads the icon from iconOssPath through Coil's shared image loader
 * and shows a type name. The name prefers the broader category description over the specific one.
 */
package com.melnevel.globalapp.main.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.SportTypeBean

/**
 * Each row is inflated from item_sport_type.
 */
class SportTypeAdapter : BaseQuickAdapter<SportTypeBean, BaseViewHolder>(R.layout.item_sport_type) {

    override fun convert(helper: BaseViewHolder?, item: SportTypeBean?) {
        if (helper == null) return
        if (item == null) return
        val ivTypeIcon = helper.getView<ImageView>(R.id.ivTypeIcon)
        val url = item.iconOssPath
        val imageRequest = ImageRequest.Builder(ivTypeIcon.context)
            .data(url)
            .target(ivTypeIcon)
            .build()
        // The load is asynchronous, so the icon appears after the bind returns.
        Coil.imageLoader(ivTypeIcon.context).enqueue(imageRequest)

        // Falls back from bigSportTypeDesc to sportTypeDesc, then to empty text if both are null.
        var typeDesc = item.bigSportTypeDesc
        if (typeDesc == null) {
            typeDesc = item.sportTypeDesc
            if (typeDesc == null) {
                typeDesc = ""
            }
        }
        helper.setText(R.id.tvTypeName, typeDesc)
    }
}
