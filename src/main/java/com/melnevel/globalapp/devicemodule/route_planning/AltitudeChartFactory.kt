/*
 * Builds an altitude LineChart for a given Context. It sets touch, pinch zoom, double-tap zoom,
 * the legend and the description off. It puts a distance-labelled x axis at the bottom and a
 * dashed-grid y axis on the left, both with formatters built from the activity, and hides the
 * right axis. The chart is returned with no data; a separate step such as AltitudeChartUpdater,
 * whose invoke takes a LineChart, sets the data.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.melnevel.globalapp.R

internal class AltitudeChartFactory(private val activity: PlanningRouteActivity) : Function1<Context, LineChart> {
    override fun invoke(context: Context): LineChart {
        val chart = LineChart(context)
        val activity = activity
        val lineChart = chart
        // An empty no-data text means the chart draws no placeholder message before data arrives.
        lineChart.setNoDataText("")
        lineChart.setDrawGridBackground(false)
        lineChart.setPinchZoom(false)
        //设置不可触碰拖动
        lineChart.setTouchEnabled(false)
        //设置chart与homeview上下左右的距离
        lineChart.setMinOffset(0f)
        // These extra offsets are added on top of the zero minimum offset set just above, giving
        // room for the top, bottom and right labels.
        lineChart.setExtraTopOffset(10f)
        lineChart.setExtraBottomOffset(5f)
        lineChart.setExtraRightOffset(22f)
        //  获取x轴
        val xAxis = lineChart.xAxis
        xAxis.isEnabled = true
        // The label count is not forced, so the library may draw fewer or more than five labels to
        // keep them evenly spaced.
        xAxis.labelCount = 5
        xAxis.textColor = Color.parseColor("#ff7c7c7c")
        xAxis.textSize = 10f
        xAxis.disableGridDashedLine()
        xAxis.setDrawAxisLine(true)
        xAxis.axisLineColor = Color.parseColor("#1F000000")
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = AxisDistanceLabelFormatter(activity)
        //  获取做y轴
        val yAxisLeft = lineChart.axisLeft
        yAxisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // Resetting the minimum lets the library derive the y range from the data rather than
        // fixing it at a value.
        yAxisLeft.resetAxisMinimum()
        yAxisLeft.textColor = Color.parseColor("#ff7c7c7c")
        yAxisLeft.textSize = 10f
        // About three y labels; false means the count is a target, not an exact number.
        yAxisLeft.setLabelCount(3, false)
        yAxisLeft.enableGridDashedLine(10f, 10f, 0f)
        yAxisLeft.setDrawGridLines(true)
        yAxisLeft.gridColor = ContextCompat.getColor(context, R.color.new_gray)
        yAxisLeft.setDrawAxisLine(false)
        // Uses the value formatter for y labels, while the x axis above uses the label formatter;
        // both are given the same activity.
        yAxisLeft.valueFormatter = AxisDistanceValueFormatter(activity)
        //  关闭右侧y轴
        val yAxisRight = lineChart.axisRight
        yAxisRight.isEnabled = false
        //  关闭图例
        lineChart.legend.isEnabled = false
        //  关闭双击事件
        lineChart.setDoubleTapToZoomEnabled(false)
        //  关闭图形描述事件
        lineChart.description.text = ""
        return lineChart
    }
}
