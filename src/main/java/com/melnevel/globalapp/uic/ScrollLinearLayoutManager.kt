package com.melnevel.globalapp.uic

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager whose scrolling can be turned off (a list inside a scrolling
 * page).
 */
class ScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var isScrollEnabled = true

    fun setScrollEnable(enable: Boolean) {
        isScrollEnabled = enable
    }

    override fun canScrollVertically(): Boolean = isScrollEnabled && super.canScrollVertically()
}
