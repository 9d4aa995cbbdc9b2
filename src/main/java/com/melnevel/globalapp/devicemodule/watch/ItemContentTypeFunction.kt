/*
 * Resolves a list index to a content type by passing the triple stored at that index to the
 * wrapped contentType function.
 */
package com.melnevel.globalapp.devicemodule.watch

class ItemContentTypeFunction(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Triple<String, Boolean, (isChecked: Boolean) -> Unit>>
) : (Int) -> Any? {
    /**
     * An index outside the bounds of items throws IndexOutOfBoundsException from the list lookup.
     */
    public override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
