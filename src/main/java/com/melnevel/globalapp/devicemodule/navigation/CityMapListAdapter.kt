/*
 * Binds one row per city map, showing its name, its size and whether the device already has it.
 * convert checks each item's code through hasItBeenDownloaded against mapListFromDevice, which the
 * caller sets before rows are bound.
 */
package com.melnevel.globalapp.devicemodule.navigation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.blelib.bean.MapData
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.MapInfo

class CityMapListAdapter : BaseQuickAdapter<MapInfo, BaseViewHolder>(R.layout.item_city_map_list) {

    /**
     * Assigning this does not redraw existing rows, and null is treated as no maps on the device.
     */
    var mapListFromDevice: List<MapData>? = null

    override fun convert(helper: BaseViewHolder?, item: MapInfo?) {
        helper?.run {
            setText(R.id.tv_city_name, item?.name)

            setVisible(R.id.iv_not_downloaded, true)
            setVisible(R.id.iv_download_finish, false)

            // size is in KB: below 1024 it is shown as whole KB, otherwise divided by 1024 and
            // truncated, so 2560 shows 2MB.
            val s = item!!.size.toInt()
            if (s < 1024) {
                setText(R.id.tv_map_size, "${s}KB")
            } else {
                setText(R.id.tv_map_size, "${(item.size / 1024).toInt()}MB")
            }

            val hasItBeenDownloaded = hasItBeenDownloaded(item.code)

            // These two calls set the final visibility and override the setVisible defaults above:
            // the finished icon shows only for maps already on the device, the other icon only for
            // the rest.
            setGone(R.id.iv_download_finish, hasItBeenDownloaded)
            setGone(R.id.iv_not_downloaded, !hasItBeenDownloaded)
        }
    }

    fun hasItBeenDownloaded(code: String): Boolean {

        var mapList = mapListFromDevice
        if (null != mapList) {
            for (mapData in mapList) {
                if (mapData.areaId == code) {
                    return true
                }
            }
        }

        return false
    }
}
