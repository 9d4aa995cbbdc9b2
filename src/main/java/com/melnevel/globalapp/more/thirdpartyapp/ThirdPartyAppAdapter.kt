/*
 * Binds rows of third-party apps: each row loads its icon with Coil, shows the app name, and sets
 * a status word and color from the bind state.
 */
package com.melnevel.globalapp.more.thirdpartyapp

import android.widget.ImageView

import androidx.core.content.ContextCompat

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ThirdPartyAppBean

class ThirdPartyAppAdapter : BaseQuickAdapter<ThirdPartyAppBean, BaseViewHolder>(R.layout.item_third_party_app) {
    override fun convert(helper: BaseViewHolder, item: ThirdPartyAppBean) {
        val ivIcon = helper.getView<ImageView>(R.id.ivIcon)
        Coil.imageLoader(ivIcon.context).enqueue(ImageRequest.Builder(ivIcon.context).data(item.icon).target(ivIcon).build())
        helper.setText(R.id.tvName, item.name)
        // Group 1 uses associated/uncorrelated wording and group 2 uses authorized/unauthorized.
        // Any other group leaves tvStatus unchanged, so a recycled row keeps its old text.
        when (item.groupNum) {
            1 -> helper.setText(R.id.tvStatus, mContext.getString(if (item.isBind == true) R.string.associated else R.string.uncorrelated))
            2 -> helper.setText(R.id.tvStatus, mContext.getString(if (item.isBind == true) R.string.authorized else R.string.unauthorized))
        }
        // A null isBind is treated the same as false, so the row is shown as unbound.
        helper.setTextColor(R.id.tvStatus, ContextCompat.getColor(mContext, if (item.isBind == true) R.color.color_3ea616 else R.color.black_alpha_30))
    }
}
