/*
 * Adapts a per-item key function to an index-based lookup over items.
 */
package com.melnevel.globalapp.devicemodule.blemap

import com.melnevel.globalapp.devicemodule.bean.MapDataBean

/**
 * 按下标取列表项的key
 */
private class ItemKeyFunction(
    private val key: (item: MapDataBean) -> Any,
    private val items: MutableList<MapDataBean>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return key(items[index])
    }
}
