/*
 * Derives each index's list key by passing the index and its item to key.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

class ContactItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
