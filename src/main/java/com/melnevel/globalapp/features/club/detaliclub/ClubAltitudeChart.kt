/*
 * Renders a route's altitude profile as a 64dp, non-interactive MPAndroidChart line chart inside
 * Compose. The factory builds and styles the LineChart once, while update turns locations into
 * entries, with accumulated distance on x and altitude on y, and replaces the chart data each time
 * it runs. Both axis formatters read activity.mUnitTypeLength whenever labels are drawn, so one
 * set of entries serves both metric and non-metric display.
 */
package com.melnevel.globalapp.features.club.detaliclub

import android.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.util.UnitType
import java.util.Locale

@Composable
fun ClubAltitudeChart(
    activity: DetailClubActivity, locations: List<Location>
) {
    // AndroidView calls factory once to create the view, then runs update after that and again on
    // recomposition, so the styling here is not repeated when the data changes.
    AndroidView(factory = { context ->
        LineChart(context).apply {
            with(this) {
                // 当绘制数据，并且在图表中没有值的时候将会显示这种状况的文字
                setNoDataText("")
                setDrawGridBackground(false)
                // 如果设置为true，就可以进行多点缩放，否则只能分别在x轴和y轴上进行缩放
                setPinchZoom(false)
                setTouchEnabled(false)
                // With the minimum offset at zero, only the extra offsets below leave room for
                // labels inside the 64dp height.
                minOffset = 0f
                setExtraTopOffset(10f)
                setExtraBottomOffset(5f)
                setExtraRightOffset(22f)
                //--x轴--
                xAxis.apply {
                    isEnabled = true
                    // This count is a hint rather than forced, so the chart may place fewer
                    // labels.
                    labelCount = 5
                    textColor = Color.parseColor("#ff7c7c7c")
                    textSize = 10f
                    disableGridDashedLine()
                    setDrawAxisLine(true)//绘制x轴那一条线
                    axisLineColor = Color.parseColor("#1F000000")
                    setDrawGridLines(false)
                    position = XAxis.XAxisPosition.BOTTOM
                    valueFormatter = object : ValueFormatter() {
                        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                            // The label at x = 0 is left blank.
                            if (value == 0f) {
                                return ""
                            }
                            // x is divided by 1000 and shown with one decimal, and for non-metric
                            // it is also scaled by 0.621: 2500 gives "2.5", or 2.5 × 0.621 =
                            // 1.5525, shown as "1.6".
                            return if (activity.mUnitTypeLength == UnitType.Metric) {
                                String.format(Locale.ENGLISH, "%.1f", value / 1000)
                            } else {
                                String.format(Locale.ENGLISH, "%.1f",
                                    (value / 1000 * 0.621))
                            }
                        }
                    }
                }
                //--x轴--
                //--y轴--
                axisLeft.apply {
                    position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                    // Clearing any fixed minimum lets the axis range follow the data, so it need
                    // not start at 0.
                    resetAxisMinimum()
                    textColor = Color.parseColor("#ff7c7c7c")
                    textSize = 10f
                    // Three labels are requested but not forced, so the label values stay rounded
                    // instead of being split evenly.
                    setLabelCount(3, false)
                    enableGridDashedLine(10f, 10f, 0f)//虚线
                    setDrawGridLines(true)
                    gridColor = ContextCompat.getColor(activity, R.color.new_gray)
                    setDrawAxisLine(false)
                    valueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            // Altitude is rounded to whole units: 123.4 gives "123m", and
                            // non-metric 123.4 × 3.281 = 404.88 gives "405ft".
                            return if (activity.mUnitTypeLength == UnitType.Metric) {
                                String.format(Locale.ENGLISH, "%.0f", value).let { it + "m" }
                            } else {
                                String.format(Locale.ENGLISH, "%.0f", (value * 3.281)).let {
                                    it + "ft"
                                }
                            }
                        }
                    }
                }
                // With the right axis off, only the left axis draws y labels and the dashed grid
                // lines.
                axisRight.isEnabled = false
                //--y轴--
                //--图例--
                legend.isEnabled = false
                //--图例--
                setDoubleTapToZoomEnabled(false)
                // 设置右下角标签文字
                description.text = ""
            }
        }
    }, update = {
        val drawable = ContextCompat.getDrawable(it.context,
            R.drawable.chart_altitude_fill_drawable)
        val color = ContextCompat.getColor(it.context, R.color.white)
        val entries = locations.map { location ->
            Entry((location.accumulatedDistance ?: 0.0).toFloat(),
                (location.altitude ?: 0.0).toFloat())
        }.dropWhile { entry ->
            entry.x < 10
        }
        val lineDataSet = LineDataSet(entries, "").apply {
            // The entries read a null distance or altitude as 0, and dropWhile removes only the
            // leading run of points with x below 10: x values 0, 4, 12, 8 keep 12 and 8.
            with(this) {
                setFillDrawable(drawable)
                // At full alpha, the fill drawable under the curve is drawn fully opaque.
                fillAlpha = 255
                setDrawFilled(true)
                setDrawCircleHole(false)
                setDrawCircles(false)
                // Here it is the LineChart, not the data set, so these chart settings are applied
                // again on every update.
                it.setDrawBorders(false)
                it.setTouchEnabled(false)
                setDrawValues(false)
                setDrawHorizontalHighlightIndicator(false)
                // crosshair 十字标。长按显示
                it.setDrawMarkers(true)
                mode = LineDataSet.Mode.CUBIC_BEZIER  //设置为贝塞尔曲线
                // A low intensity keeps the Bezier curve close to the straight segments between
                // points.
                cubicIntensity = 0.05f   //弧形度
                // 折线的颜色
                setColor(color)
                // 折线的宽度（1-10）
                lineWidth = 0f
                // 高亮线颜色
                highLightColor = ContextCompat.getColor(activity, R.color.colorPrimary)


            }
        }

        it.data = LineData(lineDataSet)

        it.invalidate()
    }, modifier = Modifier
        .height(64.dp)
        .fillMaxWidth())
}
