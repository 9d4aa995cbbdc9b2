/*
 * Shows a list of power curve points as a full-screen line chart. onCreate first forces the lazily
 * read ChartInfo, and if that read throws, the screen finishes before any layout is set. Otherwise
 * it sets the layout, goes full screen and wires the back button. For the PowerCurve type only, it
 * also wires an info icon that opens a prompt dialog. It then passes powerCurveInfoList to
 * initChart, which maps each PowerCurveInfo to a chart Entry, styles one filled bezier data set,
 * and configures touch, marker and both axes before starting the animation.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.custom.MyMarkerView
import com.melnevel.globalapp.databinding.ActivityPowerCurveChartFullScreenBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.PowerCurveInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment
import com.melnevel.globalapp.util.WeakDataHolder

class PowerCurveChartFullScreenActivity: BaseActivity() {
    private val binding by lazy {
        ActivityPowerCurveChartFullScreenBinding.inflate(layoutInflater)
    }

    private val chartInfo by lazy {
        // The chart data comes from WeakDataHolder under "chart_info", not from the intent. The
        // cast throws if nothing of type ChartInfo is stored there. Being lazy, it is first read
        // in onCreate, which then finishes the screen.
        WeakDataHolder.getInstance().getData("chart_info") as ChartInfo
    }

    /**
     * Builds the single data set and every chart setting from the list; the receiver is the chart,
     * so bare calls such as data, legend and marker act on it.
     */
    private fun initChart(chart: LineChart, powerCurveInfoList: List<PowerCurveInfo>) = with(chart){
        val lineColor = ContextCompat.getColor(this@PowerCurveChartFullScreenActivity, R.color.power_line_color)
        val lineFillDrawable = ContextCompat.getDrawable(this@PowerCurveChartFullScreenActivity, R.drawable.chart_power_fill_drawable)

        // Each entry keeps its own xValue and yValue as floats, in list order; an empty list gives
        // an empty data set.
        val chartDataList = powerCurveInfoList.map {
            Entry(it.xValue.toFloat(), it.yValue.toFloat())
        }
        val chartDataSet = LineDataSet(chartDataList, "").apply {
            fillDrawable = lineFillDrawable
            fillAlpha = 255
            setDrawFilled(true) // 使用填充颜色和透明度

            setDrawCircleHole(false)
            setDrawCircles(false) //不绘制各个点圆
            chart.setDrawBorders(false)    //是否在折线图上添加边框
            //折线表示圆滑
            setDrawValues(false)//不显示点边的数值
            // Horizontal bezier mode curves the line between points, and the low cubicIntensity
            // keeps it close to straight segments.
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            cubicIntensity = 0.05f
            color = lineColor//折线的颜色
            //消除数据点处的折线灰色阴影
            setLineWidth(0f)
        }
        data = LineData(chartDataSet)

        // 设置边框
        borderWidth = 0f

        legend.isEnabled = false
        // 没有数据时不显示文字
        setNoDataText("")
        setDrawGridBackground(false) // 是否显示表格颜色

        //触摸功能的配置
        setPinchZoom(false) // 设置x轴和y轴能否同时缩放。默认是否
        setTouchEnabled(true)
        // chartView is set to this chart before the marker is assigned, so the marker is tied to
        // the chart it is drawn on.
        val myMarkerView =
            MyMarkerView(
                this@PowerCurveChartFullScreenActivity, R.layout.custom_marker_view, ""
            )
        myMarkerView.chartView = chart
        marker = myMarkerView

        // 设置是否可以拖拽，缩放
        isDragEnabled = true
        setScaleEnabled(true)
        //设置 图例
        val legend = legend
        legend.isEnabled = false
        setDoubleTapToZoomEnabled(false)
        description.text = ""

        val xAxis = xAxis
        xAxis.run {
            isEnabled = true
            // Forcing the label count to the list size asks for one evenly spaced label per entry.
            setLabelCount(powerCurveInfoList.size, true)
            disableGridDashedLine()
            setDrawAxisLine(true)

            axisLineColor = Color.parseColor("#1F000000")

            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            // A label is the xValue of the list element whose index is the axis value truncated to
            // Int, so 2.7 reads element 2; an index outside the list gives an empty label.
            valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    return powerCurveInfoList.getOrNull(value.toInt())?.xValue?.toString() ?: ""
                }
            }
        }

        //Y轴 ----------------------------------------------------y
        val yAxis = axisLeft

        yAxis.run {

            // The top space is a percentage of the data range left free above the highest value,
            // and four labels with dashed grid lines split the left axis; the right axis is turned
            // off below.
            spaceTop = 50f

            labelCount = 4

            enableGridDashedLine(10f, 10f, 0f)
            setDrawGridLines(true)
            gridColor =  ContextCompat.getColor(this@PowerCurveChartFullScreenActivity, R.color.new_gray)

            // y铀竖线
            setDrawAxisLine(false)
        }
        axisRight.isEnabled = false

        invalidate()
        // Zero X duration and 500 ms Y duration, so the curve rises from the bottom without a
        // horizontal sweep.
        animateXY(0, 500)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading chartInfo here forces the lazy cast. A missing or wrong-typed stored value makes
        // the read fail and the screen closes before setContentView, so later reads of chartInfo
        // return the cached value.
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

        binding.ivBack.setOnClickListener { finish() }

        // The info icon is only made visible and clickable for the PowerCurve type; for other
        // types it keeps the visibility set in the layout.
        if (chartInfo.type == SportsChartFragment.ChartType.PowerCurve) {
            binding.ivIllustrate.isVisible = true
            binding.ivIllustrate.setOnClickListener {
                val message = getString(R.string.peak_power_info)
                showPromptDialog(content = message, positiveButtonResId = R.string.i_know, isShowNegativeButton = false)
            }
        }

        // With a null list the chart is left unconfigured.
        chartInfo.powerCurveInfoList?.let {
            initChart(binding.chartFullscreen, it)
        }


    }


}
