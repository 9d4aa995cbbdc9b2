/*
 * Function object returning an Int's decimal string as CharSequence text.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

internal object InitListenerSecondIntToText : (Int) -> CharSequence {
    override fun invoke(value: Int) = value.toString()
}
