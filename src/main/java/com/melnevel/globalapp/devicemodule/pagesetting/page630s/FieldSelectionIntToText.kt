package com.melnevel.globalapp.devicemodule.pagesetting.page630s

internal object FieldSelectionIntToText : (Int) -> CharSequence {
    override fun invoke(p1: Int) = p1.toString()
}
