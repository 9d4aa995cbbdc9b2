/*
 * Function object that converts an Int to its decimal text.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

internal object PageDataItemDeleteIntToText : (Int) -> CharSequence {
    override fun invoke(value: Int) = value.toString()
}
