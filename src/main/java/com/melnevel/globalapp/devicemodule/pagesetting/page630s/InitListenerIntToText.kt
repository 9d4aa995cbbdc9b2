/*
 * Reusable function object that renders an Int as its decimal string.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

internal object InitListenerIntToText : (Int) -> CharSequence {
    override fun invoke(value: Int) = value.toString()
}
