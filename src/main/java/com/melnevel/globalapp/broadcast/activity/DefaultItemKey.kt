/*
 * Key selector that returns null for every item, whatever its value.
 */
package com.melnevel.globalapp.broadcast.activity

private object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
