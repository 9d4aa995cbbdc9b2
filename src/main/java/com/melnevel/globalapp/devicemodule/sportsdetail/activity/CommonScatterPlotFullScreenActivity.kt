/*
 * Shows one ride activity's step frequency or step length as a full-screen scatter chart. The
 * activity is opened through the companion start(), which packs the ride id, the chart type and
 * the indoor flag into the intent; lazy properties read them back on first use. onCreate sets the
 * layout, wires the back button, and then calls getRideInfo, which fetches the summary and track
 * data in a coroutine. The chart-type branch then fills the title and the max/avg labels and
 * builds a point list: invalid and non-positive samples are dropped, and the list is padded to
 * span 0 to the total x. initScatterChart plots the real points with transparent padding points,
 * and formats the x axis as elapsed time or distance.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityTrackDataBean
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.custom.MyMarkerView
import com.melnevel.globalapp.databinding.ActivityCommonScatterPlotFullScreenBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.sportsdetail.RideInfoHelper
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.DataHandleUtil
import com.melnevel.globalapp.util.UnitType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * Uses a plain BaseViewModel; every piece of screen state comes from the intent extras and the
 * single ride fetch.
 */
class CommonScatterPlotFullScreenActivity : BaseActivity<BaseViewModel>() {

    companion object {

        private const val ACTIVITY_ID_INTENT_KEY = "activityId"
        private const val CHART_TYPE_INTENT_KEY = "chartType"
        private const val IS_INDOOR_SPORT_INTENT_KEY = "isIndoorSport"

        /**
         * The chart type goes in as a Serializable extra, so it must be read back with
         * getSerializableExtra, as chartType does.
         */
        fun start(activity: Activity, activityId: Int, type: SportsChartFragment.ChartType, isIndoorSport: Boolean) {
            val intent = Intent(activity, CommonScatterPlotFullScreenActivity::class.java)
            intent.apply {
                putExtra(ACTIVITY_ID_INTENT_KEY, activityId)
                putExtra(CHART_TYPE_INTENT_KEY, type)
                putExtra(IS_INDOOR_SPORT_INTENT_KEY, isIndoorSport)
            }

            activity.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityCommonScatterPlotFullScreenBinding.inflate(layoutInflater) }

    /**
     * Defaults to -1 when the extra is missing, and that value is passed unchanged to
     * requestRideInfo.
     */
    private val activityId by lazy { intent.getIntExtra(ACTIVITY_ID_INTENT_KEY, -1) }

    /**
     * On API 33+ the typed overload is used; older versions use a safe cast. A missing or foreign
     * extra gives null, which falls to the else branch in getRideInfo, so the screen stays empty.
     */
    private val chartType by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(CHART_TYPE_INTENT_KEY, SportsChartFragment.ChartType::class.java)
        } else {
            intent.getSerializableExtra(CHART_TYPE_INTENT_KEY) as? SportsChartFragment.ChartType
        }
    }

    /**
     * Picks the x axis for both data and labels: elapsed seconds when true, distance otherwise.
     */
    private val isIndoorSport by lazy { intent.getBooleanExtra(IS_INDOOR_SPORT_INTENT_KEY, false) }

    /**
     * Read only by the x-axis formatter, to choose km or mile labels for outdoor rides.
     */
    private val unitTypeLength: UnitType by lazy { CommonUtils.getUnitType("distance") }

    private val rideInfoHelper by lazy { RideInfoHelper() }

    override fun initViewModel(): BaseViewModel {
        val viewModel: BaseViewModel by viewModels()
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        LogUtils.d("CommonScatterPlotFullScreenActivity onCreate activityId = $activityId, chartType = $chartType")

        initListener()

        getRideInfo()
    }

    override fun isFinishOnBluetoothError() = false

    /**
     * Mutates the given list in place and returns that same list. Example: [(120,80),(600,85)]
     * with xValue ending at 900 becomes [(0,0),(120,80),(600,85),(900,0)]. An empty list is
     * returned untouched, so no padding is added.
     */
    private fun dealWithXAndYAxisValues(
        xAndYAxisList: MutableList<Pair<Double, Double>>,
        xValue: List<Double>
    ): MutableList<Pair<Double, Double>> {
        if (xAndYAxisList.isNotEmpty()) {
            // Pads the start so the points begin at x = 0, with a y of 0 so the padded point is
            // dropped before plotting, like the end padding.
            if (xAndYAxisList.first().first != 0.0) {
                xAndYAxisList.add(0, Pair(0.0, 0.0))
            }

            // 如果最后一个数据的值比总时间短，补齐时间差值，高度值为0
            if (xAndYAxisList.last().first < xValue.last()) {
                xAndYAxisList.add(Pair(xValue.last(), 0.0))
            }
        }

        return xAndYAxisList
    }

    private fun getRideInfo() {
        lifecycleScope.launch {
            // Both parts of the pair may be null. Labels are skipped for a null summary, and the
            // chart is skipped for null track data.
            val (summary, trackData) = rideInfoHelper.requestRideInfo(activityId)
            when (chartType) {
                SportsChartFragment.ChartType.StepFrequency -> {
                    binding.tvChartTitle.text = "${getString(R.string.step_frequency)}（${getString(R.string.step_stride_unit)}）"
                    // Each label is written only when its value is non-null; otherwise it keeps
                    // its layout text.
                    summary?.maxStepFrequency?.let {
                        binding.tvMaximum.text = "${getString(R.string.max)} $it ${getString(R.string.step_stride_unit)}"
                    }
                    summary?.avgStepFrequency?.let {
                        binding.tvAverage.text = "${getString(R.string.avg)} $it ${getString(R.string.step_stride_unit)}"
                    }
                    trackData?.let {
                        initScatterChart(binding.scatterChart, getStepFrequencyPoints(it))
                    }
                }

                SportsChartFragment.ChartType.StepLength -> {
                    binding.tvChartTitle.text = "${getString(R.string.step_stride)}(cm)"
                    summary?.maxStepStride?.let {
                        binding.tvMaximum.text = "${getString(R.string.max)} $it cm"
                    }
                    summary?.avgStepStride?.let {
                        binding.tvAverage.text = "${getString(R.string.avg)} $it cm"
                    }
                    trackData?.let {
                        // getStepLengthPoints returns null when there are no step-length samples,
                        // and then initScatterChart is never called.
                        getStepLengthPoints(it)?.apply { initScatterChart(binding.scatterChart, this) }
                    }
                }

                else -> {
                    // do nothing...
                }
            }

            LogUtils.d("CommonScatterPlotFullScreenActivity getRideInfo summary = $summary, trackData = ${trackData?.cadence?.size}")
        }
    }

    // 踏频曲线
    private fun getStepFrequencyPoints(dataBean: RideActivityTrackDataBean): ChartInfo {
        // Indoor time values are converted to Double so that both branches feed
        // filterInvalidChartData the same type.
        val xAxis = if (isIndoorSport) dataBean.time.map { it.toDouble() } else dataBean.distance
        val frequencyList = dataBean.cadence.map { it.toDouble() }
        val filterList = DataHandleUtil.filterInvalidChartData(xAxis, frequencyList)

        // Removes zero and negative cadence before padding, so the padded points are the only ones
        // left with y = 0.
        val filterZeroYAxisList = filterList.filter { it.second > 0 }.toMutableList()

        // The return value is ignored because the call pads filterZeroYAxisList itself.
        dealWithXAndYAxisValues(filterZeroYAxisList, xAxis)
        return ChartInfo(SportsChartFragment.ChartType.StepFrequency, "", "", 0.0, "", 0.0, filterZeroYAxisList)
    }

    // 步长曲线
    private fun getStepLengthPoints(dataBean: RideActivityTrackDataBean): ChartInfo? {
        if (dataBean.stepLength.isEmpty()) {
            return null
        }

        val xAxis = if (isIndoorSport) dataBean.time.map { it.toDouble() } else dataBean.distance
        LogUtils.d("stepLength = ${dataBean.stepLength}")
        // -65535 为无效值，不做换算
        val stepLengthYAxis = dataBean.stepLength.map { if (it.toInt() != -65535) it.toDouble() / 10 else it.toDouble() }
        val stepLengthList = DataHandleUtil.filterInvalidChartData(xAxis, stepLengthYAxis)

        val filterZeroYAxisList = stepLengthList.filter { it.second > 0 }.toMutableList()

        dealWithXAndYAxisValues(filterZeroYAxisList, xAxis)
        return ChartInfo(SportsChartFragment.ChartType.StepLength, "", "", 0.0, "", 0.0, filterZeroYAxisList)
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            this@CommonScatterPlotFullScreenActivity.finish()
        }
    }

    /**
     * Builds two data sets: the visible points, and a transparent pair at the list's first and
     * last entries. The pair keeps the plotted x range from the padded start to the padded end,
     * even though the visible set has no y = 0 points.
     */
    private fun initScatterChart(scatterChart: ScatterChart, chartInfo: ChartInfo) {
        val dataSets = java.util.ArrayList<IScatterDataSet>()
        val lineColor = ContextCompat.getColor(this, R.color.color_ff9e0d)
        // Falls back to 0 for an empty pointList. This value is
        // the padded total length, so the formatter uses it to find the final label.
        val xAxisMaximumValue = chartInfo.pointList.lastOrNull()?.first?.toFloat() ?: 0f
        val allPoints = chartInfo.pointList.map { Entry(it.first.toFloat(), it.second.toFloat()) }
        // This filter removes the y = 0 padding points from the visible set, so they are never
        // drawn as dots.
        val pointsInfo = allPoints.filter { it.y > 0 }
        val dataSet = ScatterDataSet(pointsInfo, "")
        dataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        dataSet.scatterShapeHoleColor = lineColor
        dataSet.scatterShapeHoleRadius = 2f
        dataSet.color = lineColor
        dataSet.setDrawValues(false)
        scatterChart.setDrawBorders(false)
        scatterChart.setBorderWidth(0f)

        // 隐藏第一个和最后一个
        val pointHidden = listOf(chartInfo.pointList.firstOrNull(), chartInfo.pointList.lastOrNull())
            .map { Entry(it?.first?.toFloat() ?: 0f, it?.second?.toFloat() ?: 0f) }
        // For an empty pointList both hidden entries fall back to (0,0), so the chart still
        // receives data.
        val dataSetHidden = ScatterDataSet(pointHidden, "")
        dataSetHidden.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        dataSetHidden.scatterShapeHoleColor = ContextCompat.getColor(this@CommonScatterPlotFullScreenActivity, R.color.transparent)
        dataSetHidden.scatterShapeHoleRadius = 1.5f
        dataSetHidden.color = ContextCompat.getColor(this@CommonScatterPlotFullScreenActivity, R.color.transparent)
        dataSetHidden.setDrawValues(false)
        scatterChart.setDrawBorders(false)
        scatterChart.setBorderWidth(0f)

        dataSets.add(dataSet)
        dataSets.add(dataSetHidden)

        // The visible set is added first and the transparent set second.
        scatterChart.data = ScatterData(dataSets)

        //隐藏图例
        scatterChart.legend.isEnabled = false
        //不显示描述
        scatterChart.description.text = ""
        scatterChart.setNoDataText("")
        //是否显示表格颜色
        scatterChart.setDrawGridBackground(false)
        //是否可以拖动
        scatterChart.isDragEnabled = true
        //是否有触摸事件
        scatterChart.setTouchEnabled(true)

        //是否可以缩放
        scatterChart.setScaleEnabled(true)

        // 设置可以缩放
        scatterChart.setPinchZoom(true)
        scatterChart.setTouchEnabled(true)
        //双击缩放
        scatterChart.setDoubleTapToZoomEnabled(true)


        // The same unit text appears in the tap marker and in the max/avg labels for each chart
        // type.
        val unit = when (chartInfo.type) {
            SportsChartFragment.ChartType.StepFrequency -> getString(R.string.step_stride_unit)
            SportsChartFragment.ChartType.StepLength -> "cm"
            else -> ""
        }
        // 设置点击事件Marker视图
        val markerView = MyMarkerView(this, R.layout.custom_marker_view, unit)
        markerView.chartView = scatterChart // 绑定图表

        scatterChart.marker = markerView // 将自定义的标记视图添加到图表中

        //Y轴(左侧)
        val yAxisLeft = scatterChart.axisLeft
        //顶部留出 20% 的空间，最大值的数据点不会紧贴上边框
        yAxisLeft.spaceTop = 20F
        //显示位置
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)

        //Y轴(右侧)
        scatterChart.axisRight.isEnabled = false

        //设置表格内Y轴网格线
        yAxisLeft.setDrawGridLines(true)
        yAxisLeft.gridColor = ContextCompat.getColor(this, R.color.new_gray)
        yAxisLeft.setDrawAxisLine(false)

        //X轴
        val xAxis = scatterChart.xAxis
        xAxis.isEnabled = true
        xAxis.disableGridDashedLine()
        xAxis.setDrawAxisLine(true)
        xAxis.axisLineColor = Color.parseColor("#1F000000")
        xAxis.setDrawGridLines(false)

        //设置X轴显示位置
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        //设置X轴自定义标签
        // 设置 X 轴标签的格式
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if (isIndoorSport) {
                    // Seconds are formatted as UTC clock text so that no timezone offset shifts
                    // them. For example, 125 gives "02:05" and 3725 gives "01:02:05".
                    val format = if (value >= 3600) {
                        SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).apply {
                            timeZone = TimeZone.getTimeZone("GMT+0")
                        }
                    } else {
                        SimpleDateFormat("mm:ss", Locale.ENGLISH).apply {
                            timeZone = TimeZone.getTimeZone("GMT+0")
                        }
                    }
                    // DateFormat.format accepts a Number and uses it as epoch milliseconds, so
                    // seconds are multiplied by 1000.
                    return format.format(value * 1000)
                } else {
                    // Metric labels show kilometres with two decimals and ".00" removed: 5000 m
                    // gives "5" and 5500 m gives "5.50". The unit suffix is added only at or past
                    // the last point's x.
                    return if (unitTypeLength == UnitType.Metric) {
                        LogUtils.d("------->>  value = $value, xAxisMaximumValue = $xAxisMaximumValue")
                        // Convert the value to the corresponding label
                        val lastUnit = if (value >= xAxisMaximumValue) "km              ." else ""
                        String.format(Locale.ENGLISH, "%.2f", value / 1000).replace(".00", "") + lastUnit
                    } else {
                        // 0.621 converts km to miles, e.g. 8000 m gives "4.97".
                        val lastUnit = if (value >= xAxisMaximumValue) "mile              ." else ""
                        String.format(Locale.ENGLISH, "%.2f", value / 1000 * 0.621).replace(".00", "") + lastUnit
                    }
                }
            }
        }

        // 刷新图表
        scatterChart.invalidate()

        //设置动画效果
        scatterChart.animateXY(500, 500)
    }

}
