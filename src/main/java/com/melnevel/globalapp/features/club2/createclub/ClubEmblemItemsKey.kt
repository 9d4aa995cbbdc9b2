/*
 * Maps a lazy-layout index to its item and returns that item's key, so keys follow items rather
 * than positions.
 */
package com.melnevel.globalapp.features.club2.createclub

private class ClubEmblemItemsKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
