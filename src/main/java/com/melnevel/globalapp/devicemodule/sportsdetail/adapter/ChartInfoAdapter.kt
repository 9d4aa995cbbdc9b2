/*
 * Turns a list of ChartInfo items into a RecyclerView of chart cards drawn with MPAndroidChart.
 * getItemViewType maps each item's ChartType to a view-type constant, onCreateViewHolder inflates
 * the matching data-binding layout and wraps its root in an inner holder, and onBindViewHolder
 * passes the position to that holder's bindData. Each bindData reads mData[position], fills the
 * labels and then configures its chart. The holders are inner classes, so they share the adapter's
 * context, mData, the optional click listener and onItemViewLoadedListener. The two-point holder
 * also writes the user's normal/peak choice back into its ChartInfo and asks the adapter to rebind
 * that row.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ItemChartInfoBinding
import com.melnevel.globalapp.databinding.ItemChartPowerCurveBinding
import com.melnevel.globalapp.databinding.ItemCommonScatterChartInfoBinding
import com.melnevel.globalapp.databinding.ItemPowerRangeChartInfoBinding
import com.melnevel.globalapp.databinding.ItemScatterChartInfoBinding
import com.melnevel.globalapp.databinding.ItemTrainingEffectChartBinding
import com.melnevel.globalapp.databinding.ItemTwoPointScatterChartInfoBinding
import com.melnevel.globalapp.databinding.ItemUpAndDownhillRangeBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.PowerCurveInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment.ChartType
import com.melnevel.globalapp.ktx.getPace
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.UnitType
import kotlin.math.ceil

/**
 * Keeps the given list and its ChartInfo objects as they are; holders index straight into mData,
 * and the two-point holder changes powerPhaseType on these same objects, so a caller holding the
 * list sees that change.
 */
class ChartInfoAdapter(
    private val mData: List<ChartInfo>,
    val mContext: Context,
    val unitTypeLength: UnitType,
    val unitTypeHeight: UnitType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; a ChartType
     * with no explicit mapping falls to TYPE_LINE_CHART. TYPE_TRAINING_STATUS is private, the rest
     * are public.
     */
    companion object {
        const val TYPE_LINE_CHART = 0x0
        const val TYPE_SCATTER_CHART = 0x1
        const val TYPE_TWO_POINT_SCATTER_CHART = 0x2
        const val TYPE_POWER_RANGE = 0x4
        const val TYPE_UP_AND_DOWNHILL_RANGE = 0x5
        const val TYPE_POWER_CURVE = 0x6
        const val TYPE_COMMON_SCATTER_CHART = 0x7
        private const val TYPE_TRAINING_STATUS = 0x8
    }

    /**
     * Optional single receiver for chart taps, shared by every holder that registers a click
     * handler; while it is null those taps only change local views.
     */
    private var listener: OnChartClickListener? = null
    /**
     * Invoked by the line-chart holder alone, at the end of each bind, with the card's llItem view
     * and its ChartType.
     */
    var onItemViewLoadedListener: ((View, ChartType) -> Unit)? = null
    var isIndoorSport: Boolean = false

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Several ChartType values share one layout: for example HeartRateZone, PowerRange, SpeedRang
     * and CadenceRang all become TYPE_POWER_RANGE and end up in PowerRangeChartViewHolder, and
     * PowerPhaseStart and PowerPhaseEnd share the two-point layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mData[position].type) {
            ChartType.PowerRange, ChartType.SpeedRang, ChartType.CadenceRang, ChartType.HeartRateZone -> TYPE_POWER_RANGE
            ChartType.RightPedalOffset, ChartType.LeftPedalOffset -> TYPE_SCATTER_CHART
            ChartType.PowerPhaseStart, ChartType.PowerPhaseEnd -> TYPE_TWO_POINT_SCATTER_CHART
            ChartType.UpAndDownhillRang -> TYPE_UP_AND_DOWNHILL_RANGE
            ChartType.PowerCurve -> TYPE_POWER_CURVE
            ChartType.TrainingStatus -> TYPE_TRAINING_STATUS //训练状态
            ChartType.StepLength, ChartType.StepFrequency -> TYPE_COMMON_SCATTER_CHART //步长和步频
            else -> TYPE_LINE_CHART
        }
    }

    /**
     * Dispatches on the holder's runtime class, which onCreateViewHolder chose from the view type,
     * so each position reaches the bindData of the holder built for its ChartType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LineChartViewHolder) {
            holder.bindData(position)
        } else if (holder is ScatterChartViewHolder) {
            holder.bindData(position)
        } else if (holder is TwoPointsScatterChartViewHolder) {
            holder.bindData(position);
        } else if (holder is PowerRangeChartViewHolder) {
            holder.bindData(position);
        } else if (holder is UpAndDownhillRangeChartViewHolder) {
            holder.bindData(position)
        } else if (holder is PowerCurveChartViewHolder) {
            holder.bindData(position)
        } else if (holder is CommonScatterPlotViewHolder) {
            holder.bindData(position)
        } else if (holder is TrainingEffectViewHolder) {
            holder.bindData(position)
        }
    }

    /**
     * Every branch inflates with attachToRoot false, as RecyclerView requires, and gives the
     * holder only the root view; the holder then fetches the same binding again through
     * DataBindingUtil.getBinding. TYPE_LINE_CHART has no branch of its own and is served by the
     * else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SCATTER_CHART -> {
                val binding = DataBindingUtil.inflate<ItemScatterChartInfoBinding>(
                    LayoutInflater.from(mContext),
                    R.layout.item_scatter_chart_info, parent, false
                )
                ScatterChartViewHolder(binding.root)
            }
            TYPE_TWO_POINT_SCATTER_CHART -> {
                val binding = DataBindingUtil.inflate<ItemTwoPointScatterChartInfoBinding>(
                    LayoutInflater.from(mContext),
                    R.layout.item_two_point_scatter_chart_info, parent, false
                )
                TwoPointsScatterChartViewHolder(binding.root)
            }
            TYPE_POWER_RANGE -> {
                val binding = DataBindingUtil.inflate<ItemPowerRangeChartInfoBinding>(
                    LayoutInflater.from(mContext),
                    R.layout.item_power_range_chart_info, parent, false
                )
                PowerRangeChartViewHolder(binding.root)
            }
            TYPE_UP_AND_DOWNHILL_RANGE -> {
                val binding = DataBindingUtil.inflate<ItemUpAndDownhillRangeBinding>(
                    LayoutInflater.from(mContext),
                    R.layout.item_up_and_downhill_range, parent, false
                )
                UpAndDownhillRangeChartViewHolder(binding.root)
            }
            TYPE_POWER_CURVE -> {
                val binding = DataBindingUtil.inflate<ItemChartPowerCurveBinding>(
                    LayoutInflater.from(mContext),
                    R.layout.item_chart_power_curve, parent, false
                )
                PowerCurveChartViewHolder(binding.root)
            }
            TYPE_COMMON_SCATTER_CHART -> {
                val binding = DataBindingUtil.inflate<ItemCommonScatterChartInfoBinding>(
                    LayoutInflater.from(mContext),
                    R.layout.item_common_scatter_chart_info, parent, false
                )
                CommonScatterPlotViewHolder(binding.root)
            }
            TYPE_TRAINING_STATUS -> {
                val binding = DataBindingUtil.inflate<ItemTrainingEffectChartBinding>(
                    LayoutInflater.from(mContext),
                    R.layout.item_training_effect_chart, parent, false
                )
                TrainingEffectViewHolder(binding.root)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemChartInfoBinding>(
                    LayoutInflater.from(mContext),
                    R.layout.item_chart_info, parent, false
                )
                LineChartViewHolder(binding.root)
            }
        }

    }

    /**
     * Replaces any earlier listener; the adapter keeps only one.
     */
    fun setOnChartClickListener(listener: OnChartClickListener) {
        this.listener = listener
    }

    /**
     * Card for a continuous series: a name, an average and a maximum with units, and a filled line
     * chart.
     */
    inner class LineChartViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * Looked up from the root that onCreateViewHolder inflated; when it is null, bindData
         * leaves the row untouched.
         */
        val binding: ItemChartInfoBinding? = DataBindingUtil.getBinding(itemView)

        fun bindData(position: Int) {
            binding?.run {
                val chartInfo = mData[position]
                // isLast selects which of the two background drawables the card uses.
                llItem.setBackgroundResource(if (chartInfo.isLast) R.drawable.shape_ffffff_8dp_top else R.drawable.shape_ffffff_8dp)
                // dataTypeName must contain "(": the text before it becomes the label and the text
                // after it, minus its last character, becomes the unit, e.g. "Heart rate(bpm)"
                // gives "Heart rate" and "bpm". Without "(" the split has one element and index 1
                // throws.
                tvDataType.text = chartInfo.dataTypeName.split("(")[0]
                tvAvgUnit.text = chartInfo.dataTypeName.split("(")[1].dropLast(1)
                tvMaxUnit.text = chartInfo.dataTypeName.split("(")[1].dropLast(1)
                // Pace changes the max label, the axis limits, the fill direction, the axis
                // inversion and the label formatter further down.
                val isPace = chartInfo.type == ChartType.Pace
                // -65535.0 is treated as "no value" and shown as " -- ". Pace is formatted by
                // getPace, Speed keeps its decimals, and every other type is cut to an integer,
                // e.g. 152.8 shows as " 152 ". The surrounding spaces are part of the text.
                tvAvgDataValue.text = when (chartInfo.type) {
                    ChartType.Pace -> {
                        if (chartInfo.avgDataValue == -65535.0) {
                            " -- "
                        } else {
                            " ${chartInfo.avgDataValue.getPace()} "
                        }
                    }
                    ChartType.Speed -> {
                        if (chartInfo.avgDataValue == -65535.0) {
                            " -- "
                        } else {
                            " ${chartInfo.avgDataValue} "
                        }
                    }
                    else -> {
                        if (chartInfo.avgDataValue == -65535.0) {
                            " -- "
                        } else {
                            " ${chartInfo.avgDataValue.toInt()} "
                        }
                    }
                }

                tvAvgDataValue.typeface =
                    FontUtil.getTypeface(tvAvgDataValue.context, "DIN-Medium.otf")
                // Pace cards label the maximum with the best-pace string plus a colon; all others
                // use the plain max string.
                tvMaxDataType.text = if (isPace) "${mContext.getString(R.string.best_pace)}:" else mContext.getString(R.string.max)
                // Same rules as the average: the -65535.0 marker becomes " -- ", Pace uses
                // getPace, Speed keeps decimals, anything else is truncated.
                tvMaxDataValue.text = when (chartInfo.type) {
                    ChartType.Pace -> {
                        if (chartInfo.maxDataValue == -65535.0) {
                            " -- "
                        } else {
                            " ${chartInfo.maxDataValue.getPace()} "
                        }
                    }
                    ChartType.Speed -> {
                        if (chartInfo.maxDataValue == -65535.0) {
                            " -- "
                        } else {
                            " ${chartInfo.maxDataValue} "
                        }
                    }
                    else -> {
                        if (chartInfo.maxDataValue == -65535.0) {
                            " -- "
                        } else {
                            " ${chartInfo.maxDataValue.toInt()} "
                        }
                    }
                }

                tvMaxDataValue.typeface =
                    FontUtil.getTypeface(tvMaxDataValue.context, "DIN-Medium.otf")
                // The chart is configured after the text so the whole card is bound before
                // onItemViewLoadedListener runs below.
                initLineChart(chart, chartInfo)
                // A tap makes the chart visible first and only then notifies the listener with
                // this row's ChartInfo.
                flChart.setOnClickListener {
                    chart.visibility = View.VISIBLE
                    listener?.onChartClick(chartInfo)
                }
                onItemViewLoadedListener?.invoke(llItem, chartInfo.type)
            }
        }

        /**
         * Builds a single filled, smoothed line from pointList and sets both axes, the average
         * limit line and the value formatters; every setting is written again on each bind because
         * holders are reused for other rows.
         */
        private fun initLineChart(chart: LineChart, chartInfo: ChartInfo) {
            // Fill drawable and line color are chosen per type; any type not listed uses the
            // altitude resources.
            val fillDrawable = when (chartInfo.type) {
                ChartType.Speed, ChartType.Pace -> ContextCompat.getDrawable(mContext, R.drawable.chart_speed_fill_drawable)
                ChartType.HeartRate -> ContextCompat.getDrawable(mContext, R.drawable.chart_heart_rate_fill_drawable)
                ChartType.Cad, ChartType.StepFrequency -> ContextCompat.getDrawable(mContext, R.drawable.chart_cad_fill_drawable)
                ChartType.Power, ChartType.StepLength -> ContextCompat.getDrawable(mContext, R.drawable.chart_power_fill_drawable)
                ChartType.Altitude -> ContextCompat.getDrawable(mContext, R.drawable.chart_altitude_fill_drawable)
                ChartType.Temperature -> ContextCompat.getDrawable(mContext, R.drawable.chart_temperature_fill_drawable)
                else -> ContextCompat.getDrawable(mContext, R.drawable.chart_altitude_fill_drawable)
            }
            val borderColor = when (chartInfo.type) {
                ChartType.Speed, ChartType.Pace -> ContextCompat.getColor(mContext, R.color.speed_line_color)
                ChartType.HeartRate -> ContextCompat.getColor(mContext, R.color.hr_line_color)
                ChartType.Cad, ChartType.StepFrequency -> ContextCompat.getColor(mContext, R.color.cad_line_color)
                ChartType.Power, ChartType.StepLength -> ContextCompat.getColor(mContext, R.color.power_line_color)
                ChartType.Altitude -> ContextCompat.getColor(mContext, R.color.altitude_line_color)
                ChartType.Temperature -> ContextCompat.getColor(mContext, R.color.temperature_line_color)
                else -> ContextCompat.getColor(mContext, R.color.altitude_line_color)
            }

            val max = chartInfo.pointList.minByOrNull { it.second }?.second
            val isPace = chartInfo.type == ChartType.Pace
            // Each pair becomes one point, with first as x and second as y.
            val entries =
                chartInfo.pointList.map { Entry(it.first.toFloat(), it.second.toFloat()) }
            val lineDataSet = LineDataSet(entries, "")

            lineDataSet.apply {
                setFillDrawable(fillDrawable)
                fillAlpha = 255
                // The lambdas read chart.axisLeft when the chart draws, so they see the limits set
                // later in this method. Pace fills toward the axis maximum because its axis is
                // inverted, which puts that maximum at the bottom edge; other types fill down to
                // the axis minimum.
                fillFormatter = if (isPace) {
                    IFillFormatter { _, _ ->
                        chart.axisLeft.axisMaximum
                    }
                } else {
                    IFillFormatter { _, _ ->
                        chart.axisLeft.axisMinimum
                    }
                }
                setDrawFilled(true)
                setDrawCircleHole(false)
                setDrawCircles(false)
                chart.setDrawBorders(false)

                setDrawValues(false)
                // HORIZONTAL_BEZIER smooths the line between points; circles and value labels are
                // turned off so only the line and its fill are drawn.
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                color = borderColor
            }

            val lineData = LineData(lineDataSet)

            // Touch is disabled, so the chart is a static preview and taps are handled by
            // flChart's listener in bindData.
            chart.apply {
                setBorderWidth(0f)
                setData(lineData)
                legend.isEnabled = false
                setNoDataText("")
                setDrawGridBackground(false)
                setPinchZoom(false)
                setTouchEnabled(false)
                legend.isEnabled = false
                isDoubleTapToZoomEnabled = false
                description.text = ""
            }


            val xAxis = chart.xAxis
            // The axis end is the x of the last point, which equals the largest x only when
            // pointList is in ascending x order; an empty pointList throws here.
            val xMax = chartInfo.pointList.last().first.toFloat()
            xAxis.run {
                isEnabled = true
                // Forcing the count places exactly five labels evenly between 0 and xMax; the
                // formatter also receives the adapter itself and xMax.
                setLabelCount(5, true)
                axisMinimum = 0f
                mAxisMaximum = xMax
                disableGridDashedLine()
                setDrawAxisLine(true)
                axisLineColor = Color.parseColor("#1F000000")
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                valueFormatter = LineChartDistanceFormatter(this@ChartInfoAdapter, xMax)
            }

            val yAxisLeft = chart.axisLeft

            // For pace the range is derived from the average: avg 300 gives a minimum of 75 and a
            // maximum of 600. Other types reset both limits so the chart computes them from the
            // data, clearing any fixed limits left over from an earlier pace bind on this holder.
            if (isPace) {
                yAxisLeft.axisMaximum = chartInfo.avgDataValue.toFloat() * 2
                yAxisLeft.axisMinimum = chartInfo.avgDataValue.toFloat() * 0.25F
            } else {
                yAxisLeft.resetAxisMaximum()
                yAxisLeft.resetAxisMinimum()
            }


            // spaceTop is a percentage of the range, so 20 adds 20 % headroom above the highest
            // value.
            yAxisLeft.spaceTop = 20f
            yAxisLeft.labelCount = 4

            // Granularity 1 keeps temperature labels at least one unit apart.
            if (chartInfo.type == ChartType.Temperature) {
                yAxisLeft.granularity = 1f
            }

            yAxisLeft.run {
                enableGridDashedLine(10f, 10f, 0f)
                setDrawGridLines(true)
                gridColor = ContextCompat.getColor(mContext, R.color.new_gray)
                setDrawAxisLine(false)
            }

            // Dashed line at the average value, in the series color with alpha (66.6 *
            // 0.92).toInt() = 61 out of 255.
            val avgLimitLine = LimitLine(chartInfo.avgDataValue.toFloat())

            avgLimitLine.run {
                lineColor = ColorUtils.setAlphaComponent(borderColor, (66.6 * 0.92).toInt())
                enableDashedLine(10f, 10f, 0f)
            }
            // Clearing first keeps a reused holder from adding another average line on every bind.
            yAxisLeft.removeAllLimitLines()
            yAxisLeft.addLimitLine(avgLimitLine)
            chart.axisRight.isEnabled = false

            // Pace draws lower values higher on the chart; both branches set inversion and
            // formatter explicitly so a recycled holder does not keep the previous row's settings.
            if (isPace) {
                yAxisLeft.isInverted = true
                yAxisLeft.valueFormatter = LineChartPaceFormatter()
            } else {
                yAxisLeft.isInverted = false
                yAxisLeft.valueFormatter = LineChartNumberFormatter()
            }

            // animateXY(0, 500) skips the x animation and grows the series vertically over 500 ms.
            chart.apply {
                invalidate()
                animateXY(0, 500)
            }
        }
    }

    /**
     * Card for left or right pedal offset: a name, an average with its unit and a scatter chart on
     * a fixed ±30 scale.
     */
    inner class ScatterChartViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding: ItemScatterChartInfoBinding? = DataBindingUtil.getBinding(itemView)
        fun bindData(position: Int) {
            binding?.run {
                val chartInfo = mData[position]
                tvDataType.text = chartInfo.dataTypeName.split("(")[0]
                // The -65535.0 marker shows " -- "; other averages are cut to an integer.
                tvAvgDataValue.text =
                    if (chartInfo.avgDataValue == -65535.0) " -- " else " ${chartInfo.avgDataValue.toInt()} "
                tvAvgDataValue.typeface =
                    FontUtil.getTypeface(tvAvgDataValue.context, "DIN-Medium.otf")
                tvAvgUnit.text = chartInfo.dataTypeName.split("(")[1].dropLast(1)
                initScatterChart(scatterChart, chartInfo)
                // A tap notifies the listener and logs the data name and point count.
                llChart.setOnClickListener {
                    listener?.onChartClick(chartInfo)
                    LogUtils.d("llChart - ${chartInfo.dataTypeName}  ${chartInfo.pointList.size}")
                }
            }
        }

        /**
         * Plots pointList as solid dots on a fixed -30..30 axis, with the right-pedal chart
         * flipped and colored differently from the others.
         */
        private fun initScatterChart(scatterChart: ScatterChart, chartInfo: ChartInfo) {


            // RightPedalOffset uses color_ff9e0d; every other type routed here uses color_df8791.
            var color = when (chartInfo.type) {
                ChartType.RightPedalOffset -> {
                    ContextCompat.getColor(mContext, R.color.color_ff9e0d)
                }
                else -> {
                    ContextCompat.getColor(mContext, R.color.color_df8791)
                }
            }

            // Values outside -30..30 are not dropped but set to 0, so every x still has a dot: y
            // 42 becomes 0 while -12 stays -12.
            val entries = chartInfo.pointList.map {
                if (it.second > 30 || it.second < -30) {
                    Entry(it.first.toFloat(), 0f)
                } else {
                    Entry(it.first.toFloat(), it.second.toFloat())
                }
            }
            // The hole color equals the dot color, so each circle appears solid.
            val scatterDataSet = ScatterDataSet(entries, "").apply {
                setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                scatterShapeHoleColor = color
                scatterShapeHoleRadius = 3f
                setColor(color)
            }
            val data = ScatterData(scatterDataSet)

            scatterChart.apply {
                setBorderWidth(0f)
                setData(data)
                legend.isEnabled = false
                description.text = ""
                setNoDataText("")
                setDrawGridBackground(false)
                setMaxVisibleValueCount(200)
                isDragEnabled = true
                setTouchEnabled(true)
                setScaleEnabled(true)
                setPinchZoom(false)
                setTouchEnabled(false)
                isDoubleTapToZoomEnabled = false
            }

            // Limits are reset and then fixed, so the scale does not follow the data; with
            // granularity 15 the labels fall at -30, -15, 0, 15 and 30.
            val axisLeft = scatterChart.axisLeft
            axisLeft.resetAxisMinimum()
            axisLeft.resetAxisMaximum()
            axisLeft.axisMinimum = -30f
            axisLeft.axisMaximum = 30f
            axisLeft.isGranularityEnabled = true
            axisLeft.granularity = 15f
            axisLeft.spaceMax = 10f
            axisLeft.spaceMin = 10f
            axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            scatterChart.axisRight.isEnabled = false
            axisLeft.run {
                setDrawGridLines(true)
                setDrawAxisLine(false)
            }

            val avgLimitLine = LimitLine(8f)
            avgLimitLine.run {
                lineColor = ContextCompat.getColor(mContext, R.color.white)
                enableDashedLine(10f, 10f, 0f)
            }
            axisLeft.addLimitLine(avgLimitLine)
            // Only RightPedalOffset is inverted; set on every bind, so a recycled holder follows
            // the current row's type.
            axisLeft.isInverted = chartInfo.type == ChartType.RightPedalOffset

            val xAxis = scatterChart.xAxis
            xAxis.run {
                isEnabled = true
                setLabelCount(4)
                disableGridDashedLine()
                setDrawAxisLine(true)
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                // The x-axis formatter receives the adapter itself.
                valueFormatter = ScatterChartDistanceFormatter(this@ChartInfoAdapter)
            }

            scatterChart.run {
                invalidate()
                // Both axes animate over 500 ms.
                animateXY(500, 500)
            }

        }
    }


    /**
     * Card for power-phase start or end angles, with a drop-down that switches between the normal
     * and peak point lists of the same ChartInfo.
     */
    inner class TwoPointsScatterChartViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding: ItemTwoPointScatterChartInfoBinding? = DataBindingUtil.getBinding(itemView)

        fun bindData(position: Int) {
            binding?.run {
                val chartInfo = mData[position]
                tvDataType.text = chartInfo.dataTypeName
                // The header text depends on both the type and powerPhaseType; any type other than
                // PowerPhaseStart is handled as an end card.
                tvSelectType.text = when (chartInfo.type) {
                    ChartType.PowerPhaseStart -> {
                        when (chartInfo.powerPhaseType) {
                            ChartInfo.TYPE_GENERAL -> mContext.getString(R.string.start)
                            else -> mContext.getString(R.string.peak_start)
                        }
                    }
                    else -> {
                        when (chartInfo.powerPhaseType) {
                            ChartInfo.TYPE_GENERAL -> mContext.getString(R.string.end)
                            else -> mContext.getString(R.string.peak_end)
                        }
                    }
                }
                // The selected option gets shape_ffffff_4dp and the other shape_f2f2f2_4dp,
                // mirroring what the click handlers set.
                tvNormal.setBackgroundResource(if (chartInfo.powerPhaseType == ChartInfo.TYPE_GENERAL) R.drawable.shape_ffffff_4dp else R.drawable.shape_f2f2f2_4dp)
                tvPeak.setBackgroundResource(if (chartInfo.powerPhaseType == ChartInfo.TYPE_GENERAL) R.drawable.shape_f2f2f2_4dp else R.drawable.shape_ffffff_4dp)

                // Option texts and the chart builder follow the type: start cards use the start
                // labels and initScatterChartStart, all others the end labels and
                // initScatterChartEnd.
                if (chartInfo.type == ChartType.PowerPhaseStart) {
                    tvNormal.text = mContext.getString(R.string.start)
                    tvPeak.text = mContext.getString(R.string.peak_start)
                    initScatterChartStart(scatterChart, chartInfo)
                } else {
                    tvNormal.text = mContext.getString(R.string.end)
                    tvPeak.text = mContext.getString(R.string.peak_end)
                    initScatterChartEnd(scatterChart, chartInfo)
                }
                // Listeners are registered again on each bind so they capture the ChartInfo
                // currently shown by this holder.
                initListener(this, chartInfo)
            }
        }

        /**
         * Wires the drop-down and the chart tap; choosing an option changes the shared ChartInfo
         * and triggers a rebind of this row.
         */
        private fun initListener(binding: ItemTwoPointScatterChartInfoBinding, chartInfo: ChartInfo) {
            // Any state other than GONE, including INVISIBLE, toggles to GONE; GONE toggles to
            // VISIBLE.
            binding.llSelectType.setOnClickListener {
                LogUtils.d("--llSelectType")
                binding.llSelectBox.visibility = if (binding.llSelectBox.visibility == View.GONE) View.VISIBLE else View.GONE
            }
            // Updates the drop-down views at once, stores TYPE_GENERAL in the item, then
            // notifyItemChanged makes RecyclerView call bindData again, which redraws from
            // pointList and pointList2 with the normal axis range.
            binding.tvNormal.setOnClickListener {
                binding.llSelectBox.visibility = View.GONE
                binding.tvSelectType.text = binding.tvNormal.text
                binding.tvNormal.setBackgroundResource(R.drawable.shape_ffffff_4dp)
                binding.tvPeak.setBackgroundResource(R.drawable.shape_f2f2f2_4dp)
                chartInfo.powerPhaseType = ChartInfo.TYPE_GENERAL
                notifyItemChanged(this.layoutPosition)
            }
            // Same flow as the normal option, but stores TYPE_PEAK so the rebind draws
            // peakPointList and peakPointList2 on the peak axis range.
            binding.tvPeak.setOnClickListener {
                binding.llSelectBox.visibility = View.GONE
                binding.tvSelectType.text = binding.tvPeak.text
                binding.tvNormal.setBackgroundResource(R.drawable.shape_f2f2f2_4dp)
                binding.tvPeak.setBackgroundResource(R.drawable.shape_ffffff_4dp)
                chartInfo.powerPhaseType = ChartInfo.TYPE_PEAK
                notifyItemChanged(this.layoutPosition)
            }
            // A chart tap passes this row's ChartInfo to the listener, including its current
            // powerPhaseType.
            binding.flChart.setOnClickListener {
                listener?.onChartClick(chartInfo)
            }
        }

        /**
         * Draws two series: the first list in color_96c17a and the second in color_1cadeb, both
         * taken from the normal or peak lists according to powerPhaseType.
         */
        private fun initScatterChartStart(scatterChart: ScatterChart, chartInfo: ChartInfo) {
            val dataSets = ArrayList<IScatterDataSet>()
            // A null list yields null entries through the ?. chain, and these are passed to
            // ScatterDataSet unchanged.
            val arcPoints = if (chartInfo.powerPhaseType == ChartInfo.TYPE_GENERAL) chartInfo.pointList else chartInfo.peakPointList
            val arcPoints2 = if (chartInfo.powerPhaseType == ChartInfo.TYPE_GENERAL) chartInfo.pointList2 else chartInfo.peakPointList2

            // Keeps angles strictly between 0 and 360 and maps those above 180 to negative values:
            // 350 becomes -10, 90 stays 90, 180 stays 180, and 0 and 360 are dropped.
            val entries = arcPoints?.filter {
                it.second > 0 && it.second < 360
            }?.map {
                Entry(it.first.toFloat(), if (it.second.toFloat() > 180) (it.second.toFloat() - 360) else it.second.toFloat())
            }

            val lineDataSet = ScatterDataSet(entries, "").apply {
                setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                scatterShapeHoleColor = ContextCompat.getColor(mContext, R.color.color_96c17a)
                scatterShapeHoleRadius = 3f
                setColor(ContextCompat.getColor(mContext, R.color.color_96c17a))
            }
            dataSets.add(lineDataSet)
            val entries2 = arcPoints2?.filter {
                it.second > 0 && it.second < 360
            }?.map {
                Entry(it.first.toFloat(), if (it.second.toFloat() > 180) (it.second.toFloat() - 360) else it.second.toFloat())
            }

            val lineDataSet2 = ScatterDataSet(entries2, "").apply {
                setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                scatterShapeHoleColor = ContextCompat.getColor(mContext, R.color.color_1cadeb)
                scatterShapeHoleRadius = 3f
                setColor(ContextCompat.getColor(mContext, R.color.color_1cadeb))
            }
            dataSets.add(lineDataSet2)
            val data = ScatterData(dataSets)

            scatterChart.run {
                setData(data)
                legend.isEnabled = false
                description.text = ""
                setNoDataText("")
                setDrawGridBackground(false)
                setMaxVisibleValueCount(200)
                isDragEnabled = true
                setTouchEnabled(true)
                setScaleEnabled(true)
                setPinchZoom(false)
                setTouchEnabled(false)
                isDoubleTapToZoomEnabled = false
            }

            val axisLeft = scatterChart.axisLeft
            axisLeft.resetAxisMinimum()
            axisLeft.resetAxisMaximum()
            // Normal data uses -90..90 and peak data 0..135; with granularity 45 the labels are
            // -90, -45, 0, 45, 90 or 0, 45, 90, 135.
            if (chartInfo.powerPhaseType == ChartInfo.TYPE_GENERAL) {
                axisLeft.axisMinimum = -90f
                axisLeft.axisMaximum = 90f
            } else {
                axisLeft.axisMinimum = 0f
                axisLeft.axisMaximum = 135f
            }

            axisLeft.isGranularityEnabled = true
            axisLeft.granularity = 45f
            axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            scatterChart.axisRight.isEnabled = false
            axisLeft.run {
                setDrawGridLines(true)
                setDrawAxisLine(false)
            }

            // The axis is inverted so larger angles are drawn lower;
            // TwoPointsStartLeftValueFormatter formats these labels.
            axisLeft.isInverted = true
            axisLeft.valueFormatter = TwoPointsStartLeftValueFormatter()

            val xAxis = scatterChart.xAxis
            xAxis.run {
                isEnabled = true
                setLabelCount(4)
                disableGridDashedLine()
                setDrawAxisLine(false)
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                // The x-axis formatter receives the adapter itself.
                valueFormatter = TwoPointsScatterStartFormatter(this@ChartInfoAdapter)
            }

            scatterChart.run {
                invalidate()
                animateXY(500, 500)
            }
        }

        /**
         * Same two-series layout as the start chart, but angles are kept as they are, without
         * wrapping to negative values.
         */
        private fun initScatterChartEnd(scatterChart: ScatterChart, chartInfo: ChartInfo) {
            val dataSets = ArrayList<IScatterDataSet>()
            val arcPoints = if (chartInfo.powerPhaseType == ChartInfo.TYPE_GENERAL) chartInfo.pointList else chartInfo.peakPointList
            val arcPoints2 = if (chartInfo.powerPhaseType == ChartInfo.TYPE_GENERAL) chartInfo.pointList2 else chartInfo.peakPointList2

            // Normal data keeps only angles from 135 to 315 inclusive (120 is dropped, 315 kept);
            // peak data is not filtered at all.
            val entries = arcPoints?.filter {
                chartInfo.powerPhaseType != ChartInfo.TYPE_GENERAL || (it.second >= 135 && it.second <= 315)
            }?.map {
                Entry(it.first.toFloat(), it.second.toFloat())
            }

            val lineDataSet = ScatterDataSet(entries, "").apply {
                setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                scatterShapeHoleColor = ContextCompat.getColor(mContext, R.color.color_96c17a)
                scatterShapeHoleRadius = 3f
                setColor(ContextCompat.getColor(mContext, R.color.color_96c17a))
            }
            dataSets.add(lineDataSet)
            val entries2 = arcPoints2?.filter {
                chartInfo.powerPhaseType != ChartInfo.TYPE_GENERAL || (it.second >= 135 && it.second <= 315)
            }?.map {
                Entry(it.first.toFloat(), it.second.toFloat())
            }

            val lineDataSet2 = ScatterDataSet(entries2, "").apply {
                setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                scatterShapeHoleColor = ContextCompat.getColor(mContext, R.color.color_1cadeb)
                scatterShapeHoleRadius = 3f
                setColor(ContextCompat.getColor(mContext, R.color.color_1cadeb))
            }
            dataSets.add(lineDataSet2)
            val data = ScatterData(dataSets)

            scatterChart.run {
                setData(data)
                legend.isEnabled = false
                description.text = ""
                setNoDataText("")
                setDrawGridBackground(false)
                setMaxVisibleValueCount(200)
                isDragEnabled = true
                setTouchEnabled(true)
                setScaleEnabled(true)
                setPinchZoom(false)
                setTouchEnabled(false)
                isDoubleTapToZoomEnabled = false
            }

            val axisLeft = scatterChart.axisLeft
            axisLeft.resetAxisMinimum()
            axisLeft.resetAxisMaximum()
            // Normal data uses 135..315 and peak data 45..180, with labels every 45.
            if (chartInfo.powerPhaseType == ChartInfo.TYPE_GENERAL) {
                axisLeft.axisMinimum = 135f
                axisLeft.axisMaximum = 315f
            } else {
                axisLeft.axisMinimum = 45f
                axisLeft.axisMaximum = 180f
            }

            axisLeft.isGranularityEnabled = true
            axisLeft.granularity = 45f
            axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            scatterChart.axisRight.isEnabled = false
            axisLeft.run {
                setDrawGridLines(true)
                setDrawAxisLine(false)
            }

            // Inverted like the start chart; no left-axis formatter is assigned in this method.
            axisLeft.isInverted = true
            val xAxis = scatterChart.xAxis
            xAxis.run {
                isEnabled = true
                setLabelCount(4)
                disableGridDashedLine()
                setDrawAxisLine(false)
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                valueFormatter = TwoPointsScatterEndFormatter(this@ChartInfoAdapter)
            }

            scatterChart.run {
                invalidate()
                animateXY(500, 500)
            }

        }
    }

    /**
     * Card showing the zone list of a range-type item in a nested RecyclerView.
     */
    inner class PowerRangeChartViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding: ItemPowerRangeChartInfoBinding? = DataBindingUtil.getBinding(itemView)

        fun bindData(position: Int) {
            binding?.run {
                val chartInfo = mData[position]
                tvDataType.text = chartInfo.dataTypeName
                // A new layout manager and a new PowerRangeAdapter are made on every bind; when
                // zoomBeanList is null the nested list gets a null adapter and shows nothing.
                rvPowerRange.layoutManager = LinearLayoutManager(mContext)
                rvPowerRange.adapter =
                    chartInfo.zoomBeanList?.let { PowerRangeAdapter(it, mContext, chartInfo.type) }
            }
        }
    }

    /**
     * Card showing uphill and downhill ranges in a three-column nested grid.
     */
    inner class UpAndDownhillRangeChartViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding: ItemUpAndDownhillRangeBinding? = DataBindingUtil.getBinding(itemView)

        fun bindData(position: Int) {
            binding?.run {
                val chartInfo = mData[position]
                tvDataType.text = chartInfo.dataTypeName
                // The layout manager is replaced on each bind, but the adapter is made once per
                // holder and reused; only its data is swapped through setNewData.
                rvChart.layoutManager = GridLayoutManager(mContext, 3)
                LogUtils.d("rvChart.adapter == null : ${rvChart.adapter == null}")
                if (rvChart.adapter == null) {
                    rvChart.adapter = UpAndDownhillRangeChartAdapter()
                }
                (rvChart.adapter as UpAndDownhillRangeChartAdapter).setNewData(chartInfo.upAndDownSlopeZoomBeanList)
            }
        }
    }

    /**
     * Card showing the power curve as a filled line over the entries of powerCurveInfoList.
     */
    inner class PowerCurveChartViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding: ItemChartPowerCurveBinding? = DataBindingUtil.getBinding(itemView)
        fun bindData(position: Int) {
            binding?.run {
                val chartInfo = mData[position]
                tvDataType.text = chartInfo.dataTypeName

                // With a null list the chart is not configured at all, so a recycled holder keeps
                // whatever that chart last showed.
                chartInfo.powerCurveInfoList?.let {
                    initChart(chart, it)
                }

                llChart.setOnClickListener {
                    listener?.onChartClick(chartInfo)
                }
            }
        }
        /**
         * Draws one filled, lightly smoothed line from xValue and yValue, with one x label per
         * entry and a dashed horizontal grid.
         */
        private fun initChart(chart: LineChart, powerCurveInfoList: List<PowerCurveInfo>) {
            val fillDrawable = ContextCompat.getDrawable(mContext, R.drawable.chart_power_fill_drawable)
            val borderColor = ContextCompat.getColor(mContext, R.color.power_line_color)

            val entries = powerCurveInfoList.map { Entry(it.xValue.toFloat(), it.yValue.toFloat()) }
            val lineDataSet = LineDataSet(entries, "").apply {
                setFillDrawable(fillDrawable)
                fillAlpha = 255
                setDrawFilled(true)
                setDrawCircleHole(false)
                setDrawCircles(false)
                chart.setDrawBorders(false)
                setDrawValues(false)
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                // A cubicIntensity of 0.05 keeps the bezier close to the straight segments between
                // points.
                cubicIntensity = 0.05f
                color = borderColor
                lineWidth = 0f
            }
            val lineData = LineData(lineDataSet)

            chart.apply {
                setBorderWidth(0f)
                setData(lineData)
                legend.isEnabled = false
                setNoDataText("")
                setDrawGridBackground(false)
                setPinchZoom(false)
                setTouchEnabled(false)
                legend.isEnabled = false
                isDoubleTapToZoomEnabled = false
                description.text = ""
            }


            val xAxis = chart.xAxis
            xAxis.run {
                isEnabled = true
                // Forcing the label count to the number of entries spreads one label per entry
                // evenly across the axis; PowerCurveDurationFormatter receives the list and turns
                // each x value into a label.
                setLabelCount(powerCurveInfoList.size, true)
                disableGridDashedLine()
                setDrawAxisLine(true)
                axisLineColor = Color.parseColor("#1F000000")
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                valueFormatter = PowerCurveDurationFormatter(powerCurveInfoList)
            }
            val yAxisLeft = chart.axisLeft
            // 50 % headroom above the highest value.
            yAxisLeft.spaceTop = 50f
            yAxisLeft.labelCount = 4
            yAxisLeft.run {
                enableGridDashedLine(10f, 10f, 0f)
                setDrawGridLines(true)
                gridColor = ContextCompat.getColor(mContext, R.color.new_gray)
                setDrawAxisLine(false)
            }

            chart.axisRight.isEnabled = false
            chart.apply {
                invalidate()
                animateXY(0, 500)
            }
        }
    }

    /**
     * Card for step length and step frequency: a name, an average and a maximum with units, and a
     * scatter chart of positive values.
     */
    inner class CommonScatterPlotViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding: ItemCommonScatterChartInfoBinding? = DataBindingUtil.getBinding(itemView)

        fun bindData(position: Int) {
            binding?.run {
                val chartInfo = mData[position]
                // Uses the same "name(unit)" split as the line card; dataTypeName must contain
                // "(".
                tvDataType.text = chartInfo.dataTypeName.split("(")[0]
                val unit = chartInfo.dataTypeName.split("(")[1].dropLast(1)
                tvAvgUnit.text = unit
                tvMaxUnit.text = unit
                tvAvgDataValue.text = when (chartInfo.type) {
                    ChartType.Speed -> {
                        if (chartInfo.avgDataValue == -65535.0) " -- " else " ${chartInfo.avgDataValue} "
                    }
                    else -> {
                        if (chartInfo.avgDataValue == -65535.0) " -- " else " ${chartInfo.avgDataValue.toInt()} "
                    }
                }

                tvAvgDataValue.typeface =
                    FontUtil.getTypeface(tvAvgDataValue.context, "DIN-Medium.otf")

                //设置最大值
                tvMaxDataValue.text = if (chartInfo.maxDataValue == -65535.0 || chartInfo.maxDataValue == 0.0) {
                    " -- "
                } else {
                    " ${chartInfo.maxDataValue.toInt()} "
                }
                tvMaxDataValue.typeface = FontUtil.getTypeface(tvMaxDataValue.context, "DIN-Medium.otf")
                // INVISIBLE hides the max unit but keeps its space, so the layout does not shift
                // when there is no maximum.
                if (tvMaxDataValue.text == " -- ") {
                    tvMaxUnit.visibility = View.INVISIBLE
                } else {
                    tvMaxUnit.visibility = View.VISIBLE
                }
                initScatterChart(scatterChart, chartInfo)
                llChart.setOnClickListener {
                    listener?.onChartClick(chartInfo)
                    LogUtils.d("llChart - ${chartInfo.dataTypeName}  ${chartInfo.pointList.size}")
                }
            }
        }

        /**
         * Plots points with y above 0 as orange dots and adds an invisible series so that the data
         * bounds still cover the first and last raw points.
         */
        private fun initScatterChart(scatterChart: ScatterChart, chartInfo: ChartInfo) {
            val dataSets: ArrayList<IScatterDataSet> = ArrayList()
            val color = ContextCompat.getColor(mContext, R.color.color_ff9e0d)
            // Like the line chart, the axis end is the last point's x, and an empty pointList
            // throws here.
            val xMax = chartInfo.pointList.last().first.toFloat()

            // Points with y of 0 or below are dropped from the visible series, e.g. a pair (120,
            // 0) is not drawn.
            val dataList = chartInfo.pointList.map { Entry(it.first.toFloat(), it.second.toFloat()) }
                .filter { it.y > 0f }
            val entries1 = ScatterDataSet(dataList, "").apply {
                setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                scatterShapeHoleColor = color
                scatterShapeHoleRadius = 2f
                setColor(color)
                setDrawValues(false)
            }
            scatterChart.setDrawBorders(false)

            scatterChart.setBorderWidth(0f)
            dataSets.add(entries1)

            // The first and last raw points are kept in a transparent series even when the filter
            // above removed them, so they count toward the chart's x and y bounds without being
            // seen; a first point of (0, 0) pulls the y range down to 0.
            var lastPoint = listOf(chartInfo.pointList.firstOrNull(), chartInfo.pointList.lastOrNull()).map {
                Entry(it?.first?.toFloat() ?: 0f, it?.second?.toFloat() ?: 0f)
            }
            val entries2 = ScatterDataSet(lastPoint, "").apply {
                setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                scatterShapeHoleColor = ContextCompat.getColor(mContext, R.color.transparent)
                scatterShapeHoleRadius = 1.5f
                setColor(ContextCompat.getColor(mContext, R.color.transparent))
                setDrawValues(false)
            }

            scatterChart.setDrawBorders(false)

            scatterChart.setBorderWidth(0f)
            dataSets.add(entries2)

            // Both series are set together as one ScatterData; touch gestures are disabled, and
            // taps go to llChart's listener.
            scatterChart.apply {
                data = ScatterData(dataSets)
                legend.isEnabled = false
                description.text = ""
                setNoDataText("")
                setDrawGridBackground(false)
                isDragEnabled = true
                setTouchEnabled(true)
                setScaleEnabled(true)
                setPinchZoom(false)
                setTouchEnabled(false)
                isDoubleTapToZoomEnabled = false
            }

            //设置左边Y轴坐标
            val yAxisLeft = scatterChart.axisLeft.apply {
                spaceTop = 20f
                labelCount = 4
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            }
            scatterChart.axisRight.isEnabled = false

            yAxisLeft.run {
                setDrawGridLines(true)
                gridColor = ContextCompat.getColor(mContext, R.color.new_gray)
                setDrawAxisLine(false)
            }
            // The x axis spans 0 to xMax with five evenly forced labels; the formatter gets the
            // adapter and xMax.
            scatterChart.xAxis.run {
                isEnabled = true
                axisMinimum = 0f
                mAxisMaximum = xMax
                setLabelCount(5, true)
                disableGridDashedLine()
                setDrawAxisLine(true)
                axisLineColor = Color.parseColor("#1F000000")
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                valueFormatter = CommonScatterPlotAxisFormatter(this@ChartInfoAdapter, xMax)
            }
            scatterChart.apply {
                invalidate()
                animateXY(500, 500)
            }

        }
    }

    /**
     * Card with two seven-slice gauges, one for aerobic and one for anaerobic effect, each with a
     * rotated pointer.
     */
    inner class TrainingEffectViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val binding: ItemTrainingEffectChartBinding? = DataBindingUtil.getBinding(itemView)

        fun bindData(position: Int) {
            val chartInfo = mData[position]

            // A missing trainingEffect returns before any view is set, so a recycled holder keeps
            // the previous row's content.
            val trainingEffect = chartInfo.trainingEffect ?: return

            // first is the aerobic value and second the anaerobic one.
            val aerobicValue = trainingEffect.first
            val anaerobicValue = trainingEffect.second

            LogUtils.d("aerobicValue = $aerobicValue , anaerobicValue = $anaerobicValue")

            binding?.run {
                tvDataType.text = chartInfo.dataTypeName

                //有氧训练效果
                tvAerobicEffect.text = "${mContext.getString(R.string.aerobic_effect)}:  "
                tvAerobicEffectValue.text = aerobicValue.toString()

                // Both gauges are built by the same initChart; the second uses its own chart,
                // pointer and center text views.
                initChart(
                    chartAerobicEffect,
                    ivPointerArrow,
                    aerobicValue,
                    tvAerobicEffectCenterValue
                )

                //无氧训练效果
                tvAnaerobicEffect.text = "${mContext.getString(R.string.anaerobic_effect)}:  "
                tvAnaerobicEffectValue.text = anaerobicValue.toString()

                initChart(
                    chartAnaerobicEffect,
                    ivPointerArrow2,
                    anaerobicValue,
                    tvAerobicEffectCenterValue2
                )
            }
        }

        /**
         * Sets the center text, turns and places the pointer for currValue, and draws seven equal
         * slices whose opacity marks how far the value reaches.
         */
        private fun initChart(
            pieChart: PieChart,
            ivPointerArrow: ImageView,
            currValue: Double,
            tvCenterText: TextView
        ) {
            if (binding == null) {
                return
            }

            tvCenterText.text = currValue.toString()
            val rotationValue = currValue.toFloat()
            // Each whole unit advances the pointer one seventh of a circle from a base of four
            // sevenths: value 0 gives 205.71°, value 2.0 gives 205.71 + 102.86 = 308.57°.
            val degree = 4 * 51.428574F + rotationValue * (51.42857F)//(360/7) = 51.428571
            // The same angle rotates the image and sets its circleAngle, so the arrow both turns
            // and moves along its constraint circle; its layout params must be
            // ConstraintLayout.LayoutParams or the cast throws.
            ivPointerArrow.rotation = degree

            val layoutParams = ivPointerArrow.layoutParams
            (layoutParams as ConstraintLayout.LayoutParams).circleAngle = degree
            ivPointerArrow.layoutParams = layoutParams

            // Hole and transparent circle share a radius of 74 %, rotation is fixed and tapping
            // highlights nothing, so the chart acts as a still ring; the Y animation runs over 800
            // ms.
            pieChart.apply {
                setUsePercentValues(true)
                setDrawHoleEnabled(true)
                setHoleColor(Color.WHITE)
                setTransparentCircleColor(Color.WHITE)
                setTransparentCircleAlpha(110)
                holeRadius = 74f
                transparentCircleRadius = 74f
                setDrawCenterText(false)
                rotationAngle = 115.71429F
                isRotationEnabled = false
                isHighlightPerTapEnabled = false
                animateY(800, Easing.EaseInOutQuad)
                legend.isEnabled = false
                description.isEnabled = false
                setDrawRoundedSlices(false)
                setDrawEntryLabels(false)
                highlightValues(null)
            }

            val entries: ArrayList<PieEntry> = ArrayList()
            // Seven equal entries; with percent values on, each slice is one seventh of the ring.
            repeat(7) {
                entries.add(PieEntry(1F / 7F, ""))
            }

            val dataSet = PieDataSet(entries, "").apply {
                sliceSpace = 0f
                setDrawValues(false)
                // A slice k from 1 to 6 is fully opaque when ceil(currValue) ≥ k, otherwise alpha
                // (0.24 * 255).toInt() = 61. For 2.3, ceil gives 3, so slices 1 to 3 are opaque
                // and 4 to 6 faded; the seventh slice is always white.
                val color1 = ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(mContext, R.color.color_008dfa),
                    if (ceil(currValue) >= 1) 255 else (0.24 * 255).toInt()
                )
                val color2 = ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(mContext, R.color.color_18ba37),
                    if (ceil(currValue) >= 2) 255 else (0.24 * 255).toInt()
                )
                val color3 = ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(mContext, R.color.color_fac335),
                    if (ceil(currValue) >= 3) 255 else (0.24 * 255).toInt()
                )
                val color4 = ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(mContext, R.color.color_ff7a00),
                    if (ceil(currValue) >= 4) 255 else (0.24 * 255).toInt()
                )
                val color5 = ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(mContext, R.color.color_ff0000),
                    if (ceil(currValue) >= 5) 255 else (0.24 * 255).toInt()
                )
                val color6 = ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(mContext, R.color.color_901aeb),
                    if (ceil(currValue) >= 6) 255 else (0.24 * 255).toInt()
                )
                val color7 = ContextCompat.getColor(mContext, R.color.white)
                colors = listOf(color1, color2, color3, color4, color5, color6, color7)
            }

            // The pie data is replaced on every bind, then invalidate redraws the ring.
            pieChart.data = PieData(dataSet)

            pieChart.invalidate()
        }
    }

    /**
     * Receives the ChartInfo of the card the user tapped; register it through
     * setOnChartClickListener.
     */
    interface OnChartClickListener {
        fun onChartClick(chartInfo: ChartInfo)
    }


}
