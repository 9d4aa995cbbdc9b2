/*
 * Turns an item-to-key lambda into an index-to-key function by reading items[index] when invoked.
 */
package com.melnevel.globalapp.devicemodule.blemap

class MyMapListItemsKey2(
    private val key: ((Any?) -> Any?),
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? =
        key(items[index])
}
