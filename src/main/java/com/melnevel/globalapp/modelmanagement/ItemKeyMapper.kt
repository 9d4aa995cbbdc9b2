/*
 * Turns an item key function into an index-based one by reading items at the given index.
 */
package com.melnevel.globalapp.modelmanagement

private class ItemKeyMapper(
    private val key: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
