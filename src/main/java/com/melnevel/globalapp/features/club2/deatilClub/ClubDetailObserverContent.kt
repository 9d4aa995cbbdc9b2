/*
 * Draws an elevation profile from a list of route locations as a fixed-height line chart inside
 * Compose. The factory lambda builds and styles the chart once. It turns touch off, hides the
 * legend and keeps only the left axis. The update lambda rebuilds the filled curve from the list
 * on each pass. The axis label formatters read the activity's length unit each time a label is
 * drawn, so distance shows as kilometres or miles and altitude as metres or feet without
 * rebuilding the chart.
 */
package com.melnevel.globalapp.features.club2.deatilClub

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
internal fun ClubDetailObserverContent(activity: ClubDetailActivity,list: List<Location>) {
    // The chart takes a fixed 64 dp strip across the full width, and the zero min offset set below
    // lets it fill that strip.
    val modifier = Modifier
        .height(64.dp)
        .fillMaxWidth()


    // The factory runs once to create the chart view. The update lambda runs after it and again on
    // recomposition, so new list data replaces the chart data there rather than in the factory.
    AndroidView(
        factory = {
            val mLineChart = LineChart(it)

            mLineChart.setNoDataText("")
            //关闭网格背景
            mLineChart.setDrawGridBackground(false)
            mLineChart.setPinchZoom(false)
            //关闭所有触摸手势
            mLineChart.setTouchEnabled(false)
            //图表边缘自动充满容器，设置0无间距
            mLineChart.setMinOffset(0f)
            //图表顶部设置间距
            mLineChart.setExtraTopOffset(10f)
            //图表底部设置间距
            mLineChart.setExtraBottomOffset(5f)
            //图表右侧设置间距
            mLineChart.setExtraRightOffset(22f)

            /**
             * 设置X轴表格样式
             */
            val xAxis = mLineChart.xAxis

            //显示x轴
            xAxis.isEnabled = true
            xAxis.labelCount = 5
            xAxis.textColor = Color.parseColor("#ff7c7c7c")
            xAxis.textSize = 10f
            xAxis.disableGridDashedLine()
            //显示X轴基线
            xAxis.setDrawAxisLine(true)
            xAxis.axisLineColor = Color.parseColor("#1F000000")

            xAxis.setDrawGridLines(false)
            //设置X轴位置，可设置枚举为 BOTTOM ，BOTTOM_INSIDE ，TOP ，TOP_INSIDE
            xAxis.position = XAxis.XAxisPosition.BOTTOM

            xAxis.valueFormatter = object : ValueFormatter() {
                // X values are accumulated distance in metres, shown in kilometres or miles with
                // one decimal and no unit suffix. For example, 2500 gives 2.5 in metric, or 2500 /
                // 1000 * 0.621 = 1.5525, printed as 1.6, in imperial.
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    // The label at the origin is left blank, so the axis has no 0 marker.
                    if (value == 0f) return ""

                    return if (activity.mUnitTypeLength == UnitType.Metric) {

                        // Locale.ENGLISH keeps the decimal separator a dot whatever the device
                        // locale is.
                        java.lang.String.format(
                            Locale.ENGLISH, "%.1f",
                            value / 1000
                        )

                    } else {
                        java.lang.String.format(
                            Locale.ENGLISH, "%.1f",
                            value / 1000 * 0.621
                        )

                    }
                }
            }

            val axisLeft = mLineChart.axisLeft
            axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            axisLeft.resetAxisMinimum()

            axisLeft.textColor = Color.parseColor("#ff7c7c7c")
            axisLeft.textSize = 10f
            axisLeft.setLabelCount(3, false)
            axisLeft.enableGridDashedLine(10f, 10f, 0f)
            axisLeft.setDrawGridLines(true)
            axisLeft.setGridColor(ContextCompat.getColor(activity, R.color.new_gray))
            axisLeft.setDrawAxisLine(false)
            axisLeft.valueFormatter = object : ValueFormatter() {
                // Y values are altitude in metres. Imperial converts with 3.281, so 100 becomes
                // 328ft. Both units are printed as whole numbers with the unit appended.
                override fun getFormattedValue(value: Float): String {
                    return if (activity.mUnitTypeLength == UnitType.Metric) {

                        String.format(Locale.ENGLISH, "%.0f", value) + "m"


                    } else {
                        String.format(Locale.ENGLISH, "%.0f", value * 3.281) + "ft"

                    }
                }
            }

            val rightAxis = mLineChart.axisRight
            //设置图表右边的y轴禁用
            rightAxis.isEnabled = false
            //关闭图例
            mLineChart.legend.isEnabled = false;
            mLineChart.isDoubleTapToZoomEnabled=false;

            val description = mLineChart.description
            description.text = ""


            mLineChart
        },
        modifier = modifier,
        update = {

            val drawable = ContextCompat.getDrawable(
                it.context,
                R.drawable.chart_altitude_fill_drawable
            )
            val color = ContextCompat.getColor(it.context, R.color.white);


            val entries = list.map { Entry(it.accumulatedDistance?.toFloat() ?: 0F, it.altitude?.toFloat() ?: 0f) }
                .dropWhile {
                    // Only the leading run of points with distance under 10 is dropped. Once a
                    // point at 10 or beyond appears, every later point is kept, even a smaller
                    // one. A null distance maps to 0, so it is dropped only if it falls in that
                    // leading run. A null altitude is plotted as 0.
                    it.x < 10
                }


            val dataSet = LineDataSet(entries, "")

            dataSet.fillDrawable = drawable
            dataSet.fillAlpha = 255
            dataSet.setDrawFilled(true)
            //不绘制圆点空心

            dataSet.setDrawCircleHole(false)
            //不显示圆点
            dataSet.setDrawCircles(false)
            //不显示边界
            it.setDrawBorders(false);
            //关闭触摸
            it.setTouchEnabled(false);
            //不显示值
            dataSet.setDrawValues(false);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            //展示可选标记
            it.setDrawMarkers(true);


            dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER; //设置曲线模式
            dataSet.cubicIntensity = 0.05f //设置曲线光滑度

            dataSet.color = color
            dataSet.lineWidth = 0f;
            dataSet.highLightColor = ContextCompat.getColor(activity, R.color.colorPrimary);
            it.data = LineData(dataSet)
            it.invalidate()
        }


    )


}
