/*
 * Adapts a per-item content type function to the per-index form a lazy grid uses, looking up each
 * index in items.
 */
package com.melnevel.globalapp.modelmanagement

private class ItemContentTypeMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
