/*
 * Binds each DeviceRouteInfo to a row showing its route name, an in-use marker when isUsing is
 * true and, while isEdit is true, a selection icon that follows isSelected.
 */
package com.melnevel.globalapp.devicemodule.data_management.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.data_management.bean.DeviceRouteInfo

class RoutePlanListAdapter(dataList: MutableList<DeviceRouteInfo>) :
    BaseQuickAdapter<DeviceRouteInfo, BaseViewHolder>(R.layout.item_device_route_info, dataList) {

    var isEdit = false

    override fun convert(helper: BaseViewHolder?, item: DeviceRouteInfo?) {
        if (item == null) return
        helper?.apply {
            // Only a null name falls back to the id, so routeId 7 gives "#7"; an empty name is
            // shown as empty text.
            setText(R.id.tv_route_title, item.routeName ?: "#${item.routeId}")
            setGone(R.id.iv_using, item.isUsing)

            setGone(R.id.ll_select_status, isEdit)
            setImageResource(
                R.id.iv_select_status,
                if (item.isSelected) R.mipmap.icon_activity_selected else R.mipmap.icon_activity_unselect
            )

        }
    }

}
