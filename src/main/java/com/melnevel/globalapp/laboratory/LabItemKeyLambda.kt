package com.melnevel.globalapp.laboratory

import com.melnevel.globalapp.core.LaboratoryFunction

/**
 * Adapts a per-item key function to the index-based form the lazy list expects.
 */
internal class LabItemKeyLambda(
    private val key: (LaboratoryFunction) -> Any,
    private val items: List<LaboratoryFunction>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException if p1 is outside items.
     */
    override fun invoke(p1: Int): Any = key(items[p1])
}
