/*
 * Turns an Int into its decimal text as a reusable function object.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

internal object FieldSelectionIntToText : (Int) -> CharSequence {
    override fun invoke(value: Int) = value.toString()
}
