/*
 * Turns a list of LocationResponse items into rows that show each device position point's name.
 */
package com.melnevel.globalapp.location

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.LocationResponse

class LocationPointMmAdapter :
    BaseQuickAdapter<LocationResponse, BaseViewHolder>(R.layout.item_location_point_management) {

    override fun convert(helper: BaseViewHolder?, item: LocationResponse?) {
        // A null item leaves the row untouched, and a null point name is shown as an empty string.
        item?:return
        helper?.setText(R.id.location, item.devPositionPoint.pointname?:"")
    }

}
