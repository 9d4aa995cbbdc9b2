/*
 * Ignores its argument and returns null for every item it is given.
 */
package com.melnevel.globalapp.laboratory

internal object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
