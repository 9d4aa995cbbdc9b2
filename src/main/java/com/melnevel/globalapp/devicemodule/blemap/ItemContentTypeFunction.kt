/*
 * Adapts a per-item content-type function to the index-based form a lazy list asks for.
 */
package com.melnevel.globalapp.devicemodule.blemap

import com.melnevel.globalapp.devicemodule.bean.MapDataBean

/**
 * 按下标取列表项的内容类型
 */
private class ItemContentTypeFunction(
    private val contentType: (item: MapDataBean) -> Any?,
    private val items: MutableList<MapDataBean>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}
