/*
 * A linear layout manager for the detail activity that always refuses vertical scrolling.
 */
package com.melnevel.globalapp.features.club.detaliclub

import androidx.recyclerview.widget.LinearLayoutManager

class DetailClubActivityInitRecyclerView1(activity: DetailClubActivity) : LinearLayoutManager(activity) {
    override fun canScrollVertically(): Boolean {
        return false // 禁用垂直滚动
    }
}
