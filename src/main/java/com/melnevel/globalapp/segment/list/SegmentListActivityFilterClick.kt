/*
 * Click listener holding five filter image views. On a click it passes them, followed by the
 * clicked view, to SegmentListActivity.handleFilterClick, which decides what gets selected.
 */
package com.melnevel.globalapp.segment.list

import android.view.View
import android.widget.ImageView

/**
 * 筛选图标点击事件，转发给 SegmentListActivity 处理
 */
internal class SegmentListActivityFilterClick(
    private val imageView1: ImageView,
    private val imageView2: ImageView,
    private val imageView3: ImageView,
    private val imageView4: ImageView,
    private val imageView5: ImageView
) : View.OnClickListener {
    override fun onClick(it: View?) {
        SegmentListActivity.handleFilterClick(
            imageView1,
            imageView2,
            imageView3,
            imageView4,
            imageView5,
            it
        )
    }
}
