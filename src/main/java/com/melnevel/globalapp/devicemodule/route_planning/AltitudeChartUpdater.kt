/*
 * Turns a list of route points into an altitude profile and loads it into a chart. A first pass
 * walks the points in order and keeps running totals of distance, ascent and distance spent
 * climbing, copying them into new Location objects. A second pass maps each point to an
 * (accumulated distance, altitude) entry and drops a leading run of entries. The result is styled
 * as a filled cubic line, set as the chart's data, and the chart is invalidated so it redraws.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

internal class AltitudeChartUpdater(
        private val activity: PlanningRouteActivity,
        private val locations: List<Location>
) : Function1<LineChart, Unit> {
    override fun invoke(chart: LineChart) {
        //  绘制爬升爬升区间图
        val drawable = ContextCompat.getDrawable(activity, R.drawable.chart_altitude_fill_drawable)
        val lineColor = ContextCompat.getColor(activity, R.color.altitude_line_color)
        var accumulatedDistance = 0.0
        var totalAscent = 0.0
        var distanceAscent = 0.0
        // The three totals are captured by the lambda, so each point depends on all earlier ones.
        // For example, altitudes 100, 120, 110, 130 with legs of 50 each give distance 150, ascent
        // 40 and ascent distance 100.
        val ll =  locations.mapIndexed { index, point ->
            if (index == 0) {
                Location(
                        latitude = point.latitude,
                        longitude = point.longitude,
                        altitude = point.altitude,
                        accumulatedDistance = 0.0,
                        accumulatedAscent = 0.0,
                        accumulatedAscentDistance = 0.0
                )
            } else {
                val lastPoint = locations[index - 1]
                val distance = GpsMath.distance(
                        point.latitude,
                        point.longitude,
                        lastPoint.latitude,
                        lastPoint.longitude
                )
                // Distance is added even when either altitude is null; only the ascent totals need
                // both altitudes.
                accumulatedDistance += distance
                if (point.altitude != null && lastPoint.altitude != null) {
                    // Only rising steps count, so descents never reduce the ascent total.
                    if (point.altitude!! > lastPoint.altitude!!) {
                        totalAscent += point.altitude!! - lastPoint.altitude!!
                        distanceAscent += distance
                    }
                }
                Location(
                        latitude = point.latitude,
                        longitude = point.longitude,
                        altitude = point.altitude,
                        accumulatedDistance = accumulatedDistance,
                        accumulatedAscent = totalAscent,
                        accumulatedAscentDistance = distanceAscent
                )
            }
        }
        // Once flag is set, every later entry is kept whatever its values. Entries before that are
        // dropped while x < 100 or y > 8000. For example, (0, 50) and (150, 9000) are dropped,
        // (200, 300) sets the flag, and a later (250, 9000) is kept. If no entry passes, the
        // dataset is empty.
        var flag = false;
        val lineEntries = ll.map {
            // A null distance or altitude becomes 0f, so a null altitude plots at zero.
            Entry(
                    it.accumulatedDistance?.toFloat() ?:0f,
                    it.altitude?.toFloat() ?: 0f
            )
        }.filterIndexed { index, entry ->
            if(flag){
                true
            }else{
                if (entry.x < 100f ||  entry.y > 8000f) {
                    false
                } else {
                    flag = true
                    true
                }
            }
        }
        //  为了防止过高的点出现，先代码过滤一遍

        val dataset = LineDataSet(lineEntries, "").apply {
            //  配置折线区间颜色
            fillDrawable = drawable
            // 255 draws the fill drawable fully opaque.
            fillAlpha = 255
            setDrawFilled(true)
            //  关闭顶点小圆圈
            setDrawCircleHole(false)
            setDrawCircles(false)
            //  关闭外边框
            chart.setDrawBorders(false)
            //  每个点带数据关闭
            setDrawValues(false)
            //  关闭高亮虚拟线条
            setDrawHorizontalHighlightIndicator(false)
            //  不绘制图表上的标志
            chart.setDrawMarkers(false)
            // A low cubic intensity of 0.05 only slightly rounds the line between points.
            mode = LineDataSet.Mode.CUBIC_BEZIER
            cubicIntensity = 0.05f
            //  设置线条颜色和粗细
            color = lineColor
            lineWidth = 0f
            //  关闭被触碰后点的高亮线
            setDrawHighlightIndicators(false)
        }
        //  不可缩放
        chart.setPinchZoom(false)
        dataset.highLightColor =
                ContextCompat.getColor(chart.context, R.color.colorPrimary)
        //  配置好后赋值
        chart.data = LineData(dataset)
        //  需要重新绘制视图
        chart.invalidate()
    }
}
