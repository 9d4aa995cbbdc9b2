/*
 * Maps an Int to its decimal string as a CharSequence function.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

internal object SelectedChangedIntToText : (Int) -> CharSequence {
    override fun invoke(value: Int) = value.toString()
}
