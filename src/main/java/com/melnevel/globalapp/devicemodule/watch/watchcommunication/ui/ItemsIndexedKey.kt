/*
 * Turns an index into a key by calling key with that index and items[index].
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

internal class ItemsIndexedKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
