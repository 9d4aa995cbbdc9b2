/*
 * Makes grid items whose view type is in PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY take two
 * spans, and all others one.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.devicemodule.pagesetting.activity.PageSettingActivity

internal class ElevationSpanSizeLookup(
    private val recyclerView: RecyclerView,
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * The view type is read from whatever adapter is attached when the layout manager asks.
     */
    override fun getSpanSize(position: Int): Int =
        if (
            PageSettingActivity.ITEM_TYPE_SINGLE_ARRAY.contains(
                recyclerView.adapter?.getItemViewType(position),
            )
        ) {
            2
        } else {
            1
        }
}
