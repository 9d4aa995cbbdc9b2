/*
 * Receives each item view with its chart type and keeps only the Speed chart's view in the
 * fragment's speedItemView; any later Speed view replaces it.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.view.View

/**
 * 处理图表条目视图回调，记录速度图表的条目
 */
internal class ChartItemViewCallback(
    private val fragment: SportsChartFragment
) : (View, SportsChartFragment.ChartType) -> Unit {
    override fun invoke(itemView: View, type: SportsChartFragment.ChartType) {
        if (type == SportsChartFragment.ChartType.Speed) {
            fragment.speedItemView = itemView
        }
    }
}
