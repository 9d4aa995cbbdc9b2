/*
 * Ignores its argument and always returns null, whatever is passed in.
 */
package com.melnevel.globalapp.devicemodule.watch

object NullItemFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?) = null
}
