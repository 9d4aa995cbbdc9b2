/*
 * Adapts an item-based contentType lambda into an index-based function by looking up items[index]
 * on each call.
 */
package com.melnevel.globalapp.devicemodule.blemap

class MyMapListItemsContentType3(
    private val contentType: ((Any?) -> Any?),
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) =
        contentType(items[index])
}
