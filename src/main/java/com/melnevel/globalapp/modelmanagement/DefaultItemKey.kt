/*
 * Key function that ignores its item and returns null for every item.
 */
package com.melnevel.globalapp.modelmanagement

private object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
