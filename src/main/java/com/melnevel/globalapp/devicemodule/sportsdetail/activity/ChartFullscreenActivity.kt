/*
 * Shows one recorded activity chart full screen, using a ChartInfo that is read from
 * WeakDataHolder under the key "chart_info". onCreate draws the chart from the full point list.
 * For power charts, a popup lets the user pick a max-average window. Each pick filters the point
 * list and calls setUpTheChart again with the slice. setUpTheChart rebuilds the line data, marker
 * and both axes on each call, so it can be run any number of times on the same chart view. Pace
 * charts take a separate path throughout: fixed and inverted Y range, fill toward axis maximum,
 * and pace-formatted labels and marker.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.ChooseTheLargestAverageAdapter
import com.melnevel.globalapp.bean.RideActivityDescriptionBean.PeakPowerBean
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.ScreenUnit
import com.melnevel.globalapp.custom.CustomPaceMarkerView
import com.melnevel.globalapp.custom.MyMarkerView
import com.melnevel.globalapp.databinding.ActivityChartFullscreenNewBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment
import com.melnevel.globalapp.devicemodule.sportsdetail.model.ChartFullscreenViewModel
import com.melnevel.globalapp.ktx.getPace
import com.melnevel.globalapp.ktx.getPaceAndUnit
import com.melnevel.globalapp.ktx.getPaceUnit
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.WeakDataHolder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * 图表全屏显示界面
 */
class ChartFullscreenActivity : UIBaseActivity<ChartFullscreenViewModel>() {

    companion object {
        /**
         * Type strings of the peak-power entries that may appear in the popup; any entry whose
         * type is not in this list is dropped before it reaches the adapter.
         */
        val SUPPORT_PEAK_PWR_LIST = listOf("3", "30", "60", "300", "600", "1200")
        /**
         * Boolean extra read in onCreate. When true, the X axis labels show elapsed time instead
         * of distance.
         */
        const val IS_INDOOR_RIDING_INTENT_KEY = "is_indoor_riding"
    }

    private val binding by lazy {
        ActivityChartFullscreenNewBinding.inflate(layoutInflater)
    }

    /**
     * Null when nothing is stored under "chart_info" or the stored value is not a ChartInfo. Every
     * method that uses it then returns early or skips its work.
     */
    private val mChartInfo: ChartInfo? by lazy {
        WeakDataHolder.getInstance()
            .getData("chart_info") as? ChartInfo
    }

    //是否是室内自行车
    private var isIndoorRiding = false

    /**
     * Rows of the popup list. It is filled only on the first showPopupWindow call, and later calls
     * reuse its rows and selection flags.
     */
    private val chooseAdapter by lazy {
        ChooseTheLargestAverageAdapter()
    }

    /**
     * Adapter position of the selected row. Position 0 is the blank "none" row added first, which
     * means the whole point list is shown.
     */
    private var selectedPosition = 0

    private var popupWindow: PopupWindow? = null
    /**
     * Inflated once and reused by every PopupWindow created in showPopupWindow, so its
     * RecyclerView keeps the adapter set on the first call.
     */
    private val popupView by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.popup_choose_the_largest_average, null)
    }

    /**
     * 显示峰值功率图的范围
     */
    private fun peakPowerRange(pointList: List<Pair<Double, Double>>): String {
        // Uses the X values (first of each pair) of the first and last points, so the order of the
        // list decides the order of the range. Example, metric: first x 800 and last x 1500 give
        // "(800.0m-1.50km)". An empty slice gives an empty string, so nothing is appended to the
        // power text.
        LogUtils.d("peakPowerRange = $pointList")
        return if (pointList.isNotEmpty()) {
            "(${unitConversion(pointList.first().first)}-${unitConversion(pointList.last().first)})"
        } else {
            ""
        }
    }

    private fun setUpTheChart(pointList: List<Pair<Double, Double>>) {
        // Without chart info nothing is drawn, including on the first call from onCreate.
        val chartInfo = mChartInfo ?: return
        val type = chartInfo.type
        // Fill drawable, line colour and unit are chosen per chart type. Speed and Pace share a
        // style, and any other type falls back to the altitude style.
        val fillDrawable = when (type) {
            SportsChartFragment.ChartType.HeartRate -> ContextCompat.getDrawable(
                this,
                R.drawable.chart_heart_rate_fill_drawable
            )

            SportsChartFragment.ChartType.Speed, SportsChartFragment.ChartType.Pace -> ContextCompat.getDrawable(
                this,
                R.drawable.chart_speed_fill_drawable
            )

            SportsChartFragment.ChartType.Power -> ContextCompat.getDrawable(
                this,
                R.drawable.chart_power_fill_drawable
            )

            SportsChartFragment.ChartType.Cad -> ContextCompat.getDrawable(
                this,
                R.drawable.chart_cad_fill_drawable
            )

            SportsChartFragment.ChartType.Altitude -> ContextCompat.getDrawable(
                this,
                R.drawable.chart_altitude_fill_drawable
            )

            SportsChartFragment.ChartType.Temperature -> ContextCompat.getDrawable(
                this,
                R.drawable.chart_temperature_fill_drawable
            )

            else -> ContextCompat.getDrawable(
                this,
                R.drawable.chart_altitude_fill_drawable
            )
        }
        val lineColor = when (type) {
            SportsChartFragment.ChartType.HeartRate -> ContextCompat.getColor(
                this,
                R.color.hr_line_color
            )

            SportsChartFragment.ChartType.Speed, SportsChartFragment.ChartType.Pace -> ContextCompat.getColor(
                this,
                R.color.speed_line_color
            )

            SportsChartFragment.ChartType.Power -> ContextCompat.getColor(
                this,
                R.color.power_line_color
            )

            SportsChartFragment.ChartType.Cad -> ContextCompat.getColor(
                this,
                R.color.cad_line_color
            )

            SportsChartFragment.ChartType.Altitude -> ContextCompat.getColor(
                this,
                R.color.altitude_line_color
            )

            SportsChartFragment.ChartType.Temperature -> ContextCompat.getColor(
                this,
                R.color.temperature_line_color
            )

            else -> ContextCompat.getColor(
                this,
                R.color.altitude_line_color
            )
        }
        // The unit is appended to the max and average texts and passed to MyMarkerView. It is not
        // used on the pace path, which formats its own unit. Temperature passes 0.0 only to obtain
        // the unit string for the current temperature setting.
        var unit = when (type) {
            SportsChartFragment.ChartType.HeartRate -> "bpm"
            SportsChartFragment.ChartType.Speed -> if (mUnitTypeLength == UnitType.Metric) "km/h" else "mile/h"
            SportsChartFragment.ChartType.Power -> "w"
            SportsChartFragment.ChartType.Cad -> "rpm"
            SportsChartFragment.ChartType.Altitude -> {
                if (mUnitTypeLength == UnitType.Metric) {
                    "m"
                } else {
                    "ft"
                }
            }

            SportsChartFragment.ChartType.Pace -> getPaceUnit()
            SportsChartFragment.ChartType.Temperature -> ValueUnitConverter.getTemperatureUnit(
                0.0,
                mUnitTemperature
            )

            else -> {
                if (mUnitTypeLength == UnitType.Metric) {
                    "m"
                } else {
                    "ft"
                }
            }
        }
        val isPace = chartInfo.type == SportsChartFragment.ChartType.Pace

        // A value equal to -65535.0 is shown as "--". Otherwise pace uses getPaceAndUnit, and
        // every other type uses the raw double followed by the unit.
        binding.tvMaximum.text =
            if (isPace) "${getString(R.string.best_pace)}: ${
                if (chartInfo.maxDataValue == -65535.0) "--" else chartInfo.maxDataValue.getPaceAndUnit()
            }" else "${getString(R.string.max)} ${
                if (chartInfo.maxDataValue == -65535.0) "--" else chartInfo.maxDataValue.toString()
            }$unit"

        binding.tvAverage.text =
            if (isPace) "${getString(R.string.avg)} ${
                if (chartInfo.avgDataValue == -65535.0) "--" else chartInfo.avgDataValue.getPaceAndUnit()
            }" else "${getString(R.string.avg)} ${
                if (chartInfo.avgDataValue == -65535.0) "--" else chartInfo.avgDataValue.toString()
            }$unit"

        binding.tvChartTitle.text = chartInfo.dataTypeName


        binding.chartFullscreen.run {
            // Each pair becomes one Entry, with the first value on X and the second on Y, both
            // narrowed to Float.
            val mEntries = pointList.map {
                Entry(
                    it.first.toFloat(),
                    it.second.toFloat()
                )
            }
            val set = LineDataSet(mEntries, "").apply {

                setFillDrawable(fillDrawable)
                fillAlpha = 255
                // The fill runs to the axis bound that is drawn at the bottom edge. For pace the Y
                // axis is inverted further down, so its maximum sits at the bottom. Other types
                // fill down to the axis minimum.
                fillFormatter =
                    if (isPace) IFillFormatter { _, _ -> axisLeft.axisMaximum } else IFillFormatter { _, _ ->
                        axisLeft.axisMinimum
                    }
                setDrawFilled(true)
                setDrawCircleHole(false)
                setDrawCircles(false)
                setDrawBorders(false)
                setDrawValues(false)
                // The curve is smoothed with a low cubic intensity, which keeps it close to the
                // sample points. Circles and values are off so dense series stay readable.
                mode = LineDataSet.Mode.CUBIC_BEZIER
                cubicIntensity = 0.05f
                color = lineColor
                lineWidth = 0f
            }
            // Assigning new LineData replaces whatever series an earlier call drew. This is why a
            // popup selection can simply call this method again with a sub-list.
            this.data = LineData(set)
            setBorderWidth(0f)
            legend.isEnabled = false
            setNoDataText("")
            setDrawGridBackground(false)
            setPinchZoom(false)
            setTouchEnabled(true)

            // The pace marker gets no unit because it formats pace values itself. All other types
            // get the unit chosen above.
            val markerView = if (isPace) {
                CustomPaceMarkerView(
                    this@ChartFullscreenActivity,
                    R.layout.custom_marker_view
                )
            } else {

                MyMarkerView(
                    this@ChartFullscreenActivity,
                    R.layout.custom_marker_view,
                    unit
                )
            }

            // The marker needs the chart reference so it can position itself against the chart's
            // bounds when a point is highlighted.
            markerView.chartView = this
            marker = markerView

            isDragEnabled = true
            setScaleEnabled(true)
            //X
            xAxis.run {
                isEnabled = true
                disableGridDashedLine()
                setDrawAxisLine(false)
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                valueFormatter =
                    object : ValueFormatter() {
                        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                            // Indoor rides treat X as seconds. The value is multiplied by 1000 to
                            // get milliseconds, and the formatter is set to GMT+0 so no local
                            // offset is added. Example: 125 gives "02:05", and 3725 (at or over
                            // 3600) gives "01:02:05".
                            return if (isIndoorRiding) {
                                val simpleDateFormat: SimpleDateFormat = if (value >= 3600) {
                                    SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
                                        .apply { timeZone = TimeZone.getTimeZone("GMT+0") }
                                } else {
                                    SimpleDateFormat("mm:ss", Locale.ENGLISH)
                                        .apply { timeZone = TimeZone.getTimeZone("GMT+0") }
                                }
                                simpleDateFormat.format(value * 1000)
                            } else {
                                // Outdoor rides treat X as metres. Above 1000 the value is shown
                                // in km, or in miles using the 0.621 factor. At or below 1000 it
                                // is shown in m, or in ft using the 3.281 factor. ".0" is
                                // stripped, so 2000 becomes "2km", 1500 becomes "1.5km", and
                                // imperial 1500 becomes "0.9mile".
                                if (mUnitTypeLength == UnitType.Metric) {
                                    if (value > 1000) {
                                        String.format(
                                            Locale.ENGLISH,
                                            "%.1f",
                                            value / 1000
                                        ).replace(".0", "") + "km"
                                    } else {
                                        String.format(
                                            Locale.ENGLISH,
                                            "%.1f",
                                            value
                                        ).replace(".0", "") + "m"
                                    }
                                } else {
                                    if (value > 1000) {
                                        String.format(
                                            Locale.ENGLISH,
                                            "%.1f",
                                            value / 1000 * 0.621
                                        ).replace(".0", "") + "mile"
                                    } else {
                                        String.format(
                                            Locale.ENGLISH,
                                            "%.1f",
                                            value * 3.281
                                        ).replace(".0", "") + "ft"
                                    }
                                }
                            }
                        }
                    }
            }
            //Y
            axisRight.isEnabled = false
            getLegend().setEnabled(false)
            setDoubleTapToZoomEnabled(false)
            // 描述
            description.text = ""
            axisLeft.run {
                // The average is the anchor for the pace range. Example: an average of 300 fixes
                // the axis from 75 (0.25x) to 600 (2x). Other types drop any fixed bounds left by
                // an earlier call and let the chart compute them from the data.
                val maxY: Float = chartInfo.avgDataValue.toFloat()
                if (isPace) {
                    axisMaximum = maxY * 2
                    axisMinimum = maxY * 0.25f
                } else {
                    resetAxisMaximum()
                    resetAxisMinimum()
                }
                // Adds headroom above the highest value, as a percent of the axis range, so the
                // curve does not touch the top edge under the max and average texts.
                setSpaceTop(50F)
                enableGridDashedLine(10f, 10f, 0f)
                setDrawGridLines(true)
                gridColor = ContextCompat.getColor(this@ChartFullscreenActivity, R.color.new_gray)
                setDrawAxisLine(false)
                // A dashed white line is drawn at the average value. addLimitLine appends, so each
                // call to this method adds another line at the same value.
                val llXAxis =
                    LimitLine(chartInfo.avgDataValue.toFloat()).apply {
                        setLineColor(
                            ContextCompat.getColor(this@ChartFullscreenActivity, R.color.white)
                        )
                        enableDashedLine(10f, 10f, 0f)
                    }
                addLimitLine(llXAxis)
                // Pace is inverted so that faster (smaller) values plot higher. Its labels convert
                // the value to Int and then to a pace string.
                if (isPace) {
                    isInverted = true
                    valueFormatter = object : ValueFormatter() {
                        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                            return (value.toInt()).getPace()
                        }
                    }

                } else {
                    isInverted = false
                    // Zero-decimal labels, with grouping commas removed, so 1200 shows as "1200"
                    // and not "1,200".
                    valueFormatter = object : DefaultAxisValueFormatter(0) {
                        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                            return mFormat.format(value.toDouble()).replace(",", "")
                        }
                    }
                }
            }

            // Forces a redraw so the new data, axes and limit line show at once, including on
            // repeat calls.
            invalidate()
        }


    }

    /**
     * A new PopupWindow is made on every tap, but the adapter and its click listener are set up
     * only on the first tap, guarded by the data check below.
     */
    private fun showPopupWindow() {
        val chartInfo = mChartInfo ?: return
        popupWindow = PopupWindow(
            popupView,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            false
        )
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true

        // The popup is anchored under llPop, shifted down by 8dp converted to pixels for the
        // current screen.
        popupWindow!!.showAsDropDown(binding.llPop, 0, ScreenUnit.dp2px(this, 8))

        popupWindow!!.setOnDismissListener {
            popupWindow!!.isFocusable = false
        }

        // Once filled, the list keeps its rows and its selection flags between openings, so it is
        // not filled again.
        if (chooseAdapter.data.isNotEmpty()) {
            return
        }

        //set the max_avg list
        val recyclerview = popupView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = chooseAdapter
        // The first row is an empty PeakPowerBean. Its blank type makes a click on it show the
        // full point list with the "none" text.
        chooseAdapter.addData(PeakPowerBean())

        val peakPowerList = chartInfo.peakPower
        peakPowerList?.let { list ->
            list.forEach {
                // All flags are cleared before the filtered entries are added, so only the row at
                // selectedPosition is marked below.
                it?.isSelected = false
            }
            chooseAdapter.addData(list.filter { SUPPORT_PEAK_PWR_LIST.contains(it?.type) })
        }

        // Marks the current selection, which is row 0 (the blank row) on first open.
        val firstPeakPower = chooseAdapter.data[selectedPosition] as PeakPowerBean?
        firstPeakPower?.isSelected = true
        //adapter click
        chooseAdapter.setOnItemClickListener { _, _, position ->
            popupWindow?.dismiss()
            // Focus is also cleared here, matching the dismiss listener, so the closed popup does
            // not keep focus.
            popupWindow!!.isFocusable = false

            //选择相同的直接返回
            if (selectedPosition == position) {
                return@setOnItemClickListener
            }
            // The old row is unmarked and the new row marked, each followed by its own notify
            // call, so only those two rows redraw.
            chooseAdapter.getItem(selectedPosition)?.isSelected = false
            chooseAdapter.notifyItemChanged(selectedPosition)

            selectedPosition = position
            chooseAdapter.getItem(selectedPosition)?.isSelected = true
            chooseAdapter.notifyItemChanged(selectedPosition)

            chooseAdapter.getItem(position)?.let { peakPowerBean ->

                val subPointList = if (peakPowerBean.type.isNullOrBlank()) {
                    binding.tvMaximumAverage.text =
                        getString(R.string.max_avg) + ":" + getString(R.string.none1)
                    binding.tvMaximumPower.text = ""
                    chartInfo.pointList
                } else {
                    // Keeps the indices from idx minus the type number up to idx, inclusive.
                    // Example: idx 100 with type "30" keeps indices 70 to 100, which is 31 points.
                    // Entries near the start can give a negative lower bound, which just starts
                    // the slice at 0.
                    chartInfo.pointList.filterIndexed { index, pair ->
                        index >= peakPowerBean.idx - peakPowerBean.type.toInt()
                                && index <= peakPowerBean.idx
                    }.apply {
                        binding.tvMaximumAverage.text =
                            getString(R.string.max_avg) + ":" + peakPowerBean.type
                        // Shows the entry's maxPower in W, followed by the distance range of the
                        // kept slice from peakPowerRange.
                        binding.tvMaximumPower.text =
                            "${peakPowerBean.maxPower} W" + peakPowerRange(this)
                    }
                }

                // Redraws the whole chart with only the chosen window. The max and average texts
                // still come from chartInfo, not from the slice.
                setUpTheChart(subPointList)
            }
        }

    }

    /**
     * 转换成km等单位
     */
    private fun unitConversion(pace: Double): String {
        // Formats a distance in metres for the range text. Above 1000 it uses two decimals in km,
        // or in miles via the 0.621 factor. Otherwise it uses one decimal in m, or in ft via the
        // 3.281 factor. Example: 1500 metric gives "1.50km", and 500 imperial gives "1640.5ft".
        // Unlike the axis labels, no ".0" is stripped.
        return if (mUnitTypeLength == UnitType.Metric) {
            when {
                pace > 1000 ->
                    String.format(
                        Locale.ENGLISH,
                        "%.2f%s",
                        pace / 1000,
                        "km"
                    )
                else ->
                    String.format(
                        Locale.ENGLISH,
                        "%.1f%s",
                        pace,
                        "m"
                    )
            }

        } else {
            when {
                pace > 1000 ->
                    String.format(
                        Locale.ENGLISH,
                        "%.2f%s",
                        pace / 1000 * 0.621,
                        "mile"
                    )
                else ->
                    String.format(
                        Locale.ENGLISH,
                        "%.1f%s",
                        pace * 3.281,
                        "ft"
                    )
            }
        }
    }

    override fun initViewModel(): ChartFullscreenViewModel {
        return ViewModelProvider(
            this,
            BaseViewModelFactory()
        )[ChartFullscreenViewModel::class.java]
    }

    /**
     * This screen stays open when a Bluetooth error is reported, since it only shows stored chart
     * data.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * This screen also stays open on a device timeout.
     */
    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated lazily here on first use of binding.
        setContentView(binding.root)
        //hide statusbar
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Must be read before setUpTheChart runs below, because the X axis formatter reads this
        // field when it formats labels.
        isIndoorRiding = intent.getBooleanExtra(IS_INDOOR_RIDING_INTENT_KEY,false)

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Starts in the "none" state, matching the blank first popup row that is selected by
        // default.
        binding.tvMaximumAverage.text =
            getString(R.string.max_avg) + ":" + getString(R.string.none1)
        binding.tvMaximumPower.text = ""

        // Only power charts show the max-average row and react to taps on llPop. For other types
        // the popup can never be opened.
        if (mChartInfo?.type == SportsChartFragment.ChartType.Power) {
            binding.llMaximumAverage.visibility = View.VISIBLE
            binding.llPop.setOnClickListener {
                showPopupWindow()
            }
        }

        // The first draw uses the full point list. A null chart info or point list leaves the
        // chart empty, and the no-data text is not set until setUpTheChart runs.
        mChartInfo?.pointList?.let {
            setUpTheChart(it)
        }
    }
}
