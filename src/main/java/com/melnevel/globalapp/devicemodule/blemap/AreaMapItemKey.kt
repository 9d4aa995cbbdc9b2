/*
 * Builds a lazy-list item key for a MapDataBean by adding its id and fullName.
 */
package com.melnevel.globalapp.devicemodule.blemap

import com.melnevel.globalapp.devicemodule.bean.MapDataBean

/**
 * 地图展示的数据匹配匹配的key
 */
private object AreaMapItemKey : (MapDataBean) -> Any {
    override fun invoke(item: MapDataBean): Any {
        return item.id + item.fullName
    }
}
