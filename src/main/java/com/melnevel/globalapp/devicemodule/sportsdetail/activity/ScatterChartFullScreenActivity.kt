/*
 * Shows a list of points as a full-screen scatter chart. onCreate forces the lazily read ChartInfo
 * and finishes at once if that read fails. It then sets the layout, goes full screen and reads the
 * indoor flag from the intent before building the chart. The title and the average line are both
 * cut from dataTypeName, which carries the unit in parentheses. initScatterChart draws every point
 * inside a fixed band of -30 to 30 and flips the y axis for the right pedal type, while the x axis
 * labels read isIndoorRiding each time they are drawn.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.custom.MyMarkerView
import com.melnevel.globalapp.databinding.ActivityScatterChartFullScreenBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.WeakDataHolder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ScatterChartFullScreenActivity: BaseActivity() {

    companion object{
        /**
         * Intent extra key for a boolean; true makes the x axis labels show elapsed time instead
         * of distance.
         */
        const val IS_INDOOR_RIDING_INTENT_KEY = "is_indoor_riding"
    }

    /**
     * Defaults to false and is set in onCreate before the chart is built; the x axis formatter
     * reads it for each label.
     */
    private var isIndoorRiding = false

    private val binding by lazy {
        ActivityScatterChartFullScreenBinding.inflate(layoutInflater)
    }

    /**
     * Read from WeakDataHolder under "chart_info", not from the intent; the cast throws when no
     * ChartInfo is stored, and onCreate turns that failure into finish().
     */
    val chartInfo by lazy {
        WeakDataHolder.getInstance().getData("chart_info") as ChartInfo
    }

    private fun initScatterChart(scatterChart: ScatterChart, info: ChartInfo) = with(scatterChart){
        val currentType = info.type
        // 右脚踏板偏移量使用黄色，其余为粉色
            val pointColor = if (currentType == SportsChartFragment.ChartType.RightPedalOffset) {
                ContextCompat.getColor(
                    this@ScatterChartFullScreenActivity,
                    R.color.color_ff9e0d
                )
            } else {
                ContextCompat.getColor(
                    this@ScatterChartFullScreenActivity,
                    R.color.color_df8791
                )
            }
        val pointList = info.pointList
        // Any y outside -30..30 is drawn at 0 rather than at the edge, so (12.0, 45.0) becomes
        // Entry(12, 0) while (12.0, -7.5) is kept as it is.
        val scatterDataEntryList = pointList.map { pair ->
            if (pair.second > 30.0 || pair.second < (-30.0)) {
                Entry(
                    pair.first.toFloat(), 0.toFloat()
                )
            } else {
                Entry(
                    pair.first.toFloat(), pair.second.toFloat()
                )
            }

        }
        val scatterDataSet = ScatterDataSet(scatterDataEntryList, "").apply {
            setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            // Hole colour and fill use the same value, so each point draws as a solid circle.
            scatterShapeHoleColor = pointColor
            scatterShapeHoleRadius = 3f
            color = pointColor

        }
        data = ScatterData(scatterDataSet)
        // 设置边框
        borderWidth = 0f

        legend.isEnabled = false
        description.text = ""

        // 没有图表数据的文字描述
        setNoDataText("")

        // 是否显示表格颜色
        setDrawGridBackground(false)

        //设置可显示的最多条数超过时自动关闭显示
        setMaxVisibleValueCount(200)

        isDragEnabled = true
        setScaleEnabled(true)
        setPinchZoom(true)

        //图表的点击事件
        setTouchEnabled(true)
        //取消双击缩放
        setDoubleTapToZoomEnabled(false)
        //设置最大缩放级别
        viewPortHandler.setMaximumScaleX(4f)
        // Zoom is capped at four times on each axis, pinch zoom scales both axes together, and
        // double-tap zoom is off.
        viewPortHandler.setMaximumScaleY(4f)
        //自定义点击折线图上显示标签样式
        val myMarkerView = MyMarkerView(
            this@ScatterChartFullScreenActivity, R.layout.custom_marker_view, "mm"
        )

        myMarkerView.chartView = scatterChart
        marker = myMarkerView

        //Y轴 ----------------------------------------------------y
        val yAxis = axisLeft
        yAxis.run {
            resetAxisMinimum()
            resetAxisMaximum()
            // The reset calls clear any earlier limits before the fixed -30..30 range is set,
            // which matches the clamping of the entries. Granularity 15 keeps labels on steps such
            // as -30, -15, 0, 15 and 30.
            axisMinimum = (-30f)
            axisMaximum = (30f)
            setGranularityEnabled(true)
            granularity = 15f
            spaceMax = 10f
            spaceMin = 10f
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        }

        axisRight.isEnabled = false

        // 是否绘制Y轴上的刻度竖线
        yAxis.setDrawGridLines(true)

        // y铀竖线
        yAxis.setDrawAxisLine(false)
        // A dashed white limit line is drawn across the chart at y = 8 on the left axis.
        val ll = LimitLine(8f)
        ll.lineColor = ContextCompat.getColor(this@ScatterChartFullScreenActivity, R.color.white)
        // 虚线样式
        ll.enableDashedLine(10f, 10f, 0f)
        yAxis.addLimitLine(ll)

        // Only RightPedalOffset inverts the axis, so its positive values are drawn downward;
        // LeftPedalOffset and every other type keep the normal direction.
        val isInverted = when (currentType) {
            SportsChartFragment.ChartType.LeftPedalOffset -> {
                false
            }
            SportsChartFragment.ChartType.RightPedalOffset -> {
                true
            }
            else -> false
        }
        yAxis.isInverted = (isInverted)

        //X轴 ------------------------------------------------------x
        val xAxis = xAxis
        xAxis.isEnabled = true
        xAxis.setLabelCount(4)
        xAxis.disableGridDashedLine()
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.position = (XAxis.XAxisPosition.BOTTOM)
        xAxis.valueFormatter = (object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                var unit = ""
                if (isIndoorRiding){
                    val format: SimpleDateFormat
                    // Axis values are seconds here, and the hour is only shown from 3600 upward,
                    // so 3725 gives 01:02:05 and 125 gives 02:05. GMT+0 keeps the elapsed time
                    // from being shifted by the device time zone.
                    if (value >= 3600f){
                        format = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
                        format.timeZone = TimeZone.getTimeZone("GMT+0")
                    }else {
                        format = SimpleDateFormat("mm:ss", Locale.ENGLISH)
                        format.timeZone = TimeZone.getTimeZone("GMT+0")
                    }

                    // 秒转换成毫秒后格式化
                    return format.format(value * 1000)
                }
                // Outdoors the values are metres. In metric, anything above 1000 is shown in km,
                // so 1500 gives 1.5km and exactly 1000 stays 1000m. Imperial scales km by 0.621
                // for miles or metres by 3.281 for feet, so 2000 gives 1.2mile and 100 gives
                // 328.1ft.
                unit = if (mUnitTypeLength == (UnitType.Metric)) {
                    if (value > 1000) {
                        val label = String.format(
                            Locale.ENGLISH, "%.1f", value / 1000
                        ) + "km"
                        // With one decimal place, removing ".0" drops a zero decimal, so 2.0km
                        // becomes 2km.
                        label.replace(".0", "")
                    } else {
                        val label = String.format(
                            Locale.ENGLISH, "%.1f", value
                        ) + "m"
                        label.replace(".0", "")
                    }
                } else {
                    if (value > 1000) {
                        val label = String.format(
                            Locale.ENGLISH, "%.1f", value / 1000 * 0.621
                        ) + "mile"
                        label.replace(".0", "")
                    } else {
                        val label = String.format(
                            Locale.ENGLISH, "%.1f", value * 3.281
                        ) + "ft"
                        label.replace(".0", "")
                    }
                }
                return unit
            }
        })
        invalidate()
        // Both axes animate over 500 ms.
        animateXY(500, 500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (runCatching { chartInfo }.isFailure) {
            finish()
            return
        }
        setContentView(binding.root)

        // 状态栏全屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Read before initScatterChart so the first labels already use the right format; a missing
        // extra means the distance format.
        isIndoorRiding = intent.getBooleanExtra(IS_INDOOR_RIDING_INTENT_KEY, false)

        // dataTypeName must hold the unit in parentheses: with "Offset(mm)" the title is Offset
        // and the average line ends in mm.
        binding.tvChartTitle.text = chartInfo.dataTypeName.split("(")[0]
        // An average equal to -65535.0 prints -- in place of a number. Any other value is
        // truncated to Int, so 12.7 appears as 12 between the avg label and the unit.
        binding.tvAverage.text = getString(R.string.avg).plus(
            if (chartInfo.avgDataValue != -65535.0){
                " ${chartInfo.avgDataValue.toInt()} "
            }else{
                " -- "
            }
        ).plus(chartInfo.dataTypeName.split("(")[1].dropLast(1))

        initScatterChart(binding.scatterChart, chartInfo)

        binding.ivBack.setOnClickListener {
            finish()
        }
    }
}
