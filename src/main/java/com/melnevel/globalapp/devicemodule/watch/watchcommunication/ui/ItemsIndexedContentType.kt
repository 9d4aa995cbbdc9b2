/*
 * Maps any list index to a null content type, so all rows report the same type.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

internal class ItemsIndexedContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    // 所有条目都没有内容类型；仍读取条目以检查下标
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
