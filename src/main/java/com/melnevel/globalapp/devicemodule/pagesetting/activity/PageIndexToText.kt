/*
 * Maps a page index to its decimal text, without any offset.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

internal object PageIndexToText : (Int) -> CharSequence {
    override fun invoke(index: Int): CharSequence {
        return (index).toString()
    }
}
