/*
 * Turns a per-item content type function into the index-based form by reading items[index]; an
 * index outside the list throws.
 */
package com.melnevel.globalapp.features.club2.createclub

private class ClubEmblemItemsContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
