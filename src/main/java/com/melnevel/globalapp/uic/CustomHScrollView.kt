package com.melnevel.globalapp.uic

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView that reports its scrolling to the listeners added, so other rows can
 * follow it (the lap table's header and rows).
 */
class CustomHScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    fun interface OnScrollChangedListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    private val listeners = mutableListOf<OnScrollChangedListener>()

    @Suppress("FunctionName")
    fun AddOnScrollChangedListener(listener: OnScrollChangedListener) {
        listeners.add(listener)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listeners.forEach { it.onScrollChanged(l, t, oldl, oldt) }
    }
}
