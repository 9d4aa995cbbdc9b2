/*
 * Maps a list position to a content type by applying contentType to the item at that index.
 */
package com.melnevel.globalapp.broadcast.activity

internal class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val _items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(_items[index])
    }
}
