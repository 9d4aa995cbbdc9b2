/*
 * Maps a position to a key by applying key to the item there.
 */
package com.melnevel.globalapp.broadcast.activity

internal class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val _items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(_items[index])
    }
}
