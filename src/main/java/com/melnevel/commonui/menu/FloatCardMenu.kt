package com.melnevel.commonui.menu

import android.content.Context

/**
 * FloatMenu drawn as a card: larger rounded corners; callers set the elevation.
 */
class FloatCardMenu(context: Context) : FloatMenu(context) {
    init {
        setBackgroundDrawable(background(12f))
    }
}
