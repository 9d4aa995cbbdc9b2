/*
 * Shows a route's auxiliary points, each with its index, an icon and a name, where icon and name
 * come from typeMap looked up by point type.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.AuxiliaryPoint
import com.melnevel.globalapp.devicemodule.route_planning.activity.typeMap

class RidingAssistancePointAdapter :
    BaseQuickAdapter<AuxiliaryPoint, BaseViewHolder>(R.layout.item_riding_assistance_point) {
    override fun convert(helper: BaseViewHolder?, item: AuxiliaryPoint?) {
        val data = item ?: return
        helper?.apply {
            val imgId = typeMap[data.auxiliaryPointType]

            setText(R.id.tvSerialNumber, data.index.toString())
            // Point types missing from typeMap fall back to the lanscape_point icon.
            setImageResource(R.id.ivImg, imgId?.first ?: R.mipmap.lanscape_point)
            // A custom name takes priority; without one, the type's string resource from typeMap
            // is used, and if neither exists the text is set to null.
            setText(R.id.tvPointName, data.auxiliaryPointName ?: typeMap[data.auxiliaryPointType]?.second?.let {
                mContext.getString(
                    it
                )
            })
        }
    }
}
