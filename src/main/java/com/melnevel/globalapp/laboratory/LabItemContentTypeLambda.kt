/*
 * Adapts a per-item content-type function to the index form a lazy list uses, by passing
 * items[index] to it.
 */
package com.melnevel.globalapp.laboratory

import com.melnevel.globalapp.core.LaboratoryFunction

internal class LabItemContentTypeLambda(
    private val contentType: (LaboratoryFunction) -> Any?,
    private val items: List<LaboratoryFunction>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException if index is outside items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
