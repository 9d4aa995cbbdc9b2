/*
 * Shows a full-screen scatter chart of power-phase angles against distance for either a start or
 * an end phase, with a switch between general and peak data. The ChartInfo is read from
 * WeakDataHolder under "chart_info", and onCreate closes the screen if it cannot be read.
 * setUpTheChart sets the labels and then calls initScatterChartStart or initScatterChartEnd,
 * depending on chartInfo.type. The general and peak buttons change powerPhaseType on that same
 * ChartInfo and call setUpTheChart again, which rebuilds both data sets and the axes on the one
 * ScatterChart view. Each chart draws two series, pointList and pointList2 or their peak versions,
 * in two fixed colors.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.custom.PowerPhaseMarkerView
import com.melnevel.globalapp.databinding.ActivityPowerPhaseChartFullScreenBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.bean.ChartInfo
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.WeakDataHolder
import java.util.Locale

class PowerPhaseChartFullScreenActivity: BaseActivity() {

    /**
     * Inflated lazily, so the view tree is only built when onCreate reaches setContentView after
     * the ChartInfo check has passed.
     */
    val binding by lazy { ActivityPowerPhaseChartFullScreenBinding.inflate(layoutInflater) }



    /**
     * The `as` cast is non-null, so the first access in onCreate throws if nothing is stored under
     * "chart_info" or the stored object is not a ChartInfo; onCreate then finishes the screen.
     */
    val chartInfo by lazy { WeakDataHolder.getInstance().getData("chart_info") as ChartInfo }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // runCatching forces the lazy chartInfo here, before any view is set up, so a missing or
        // wrong-typed entry ends the activity instead of crashing later in setUpTheChart or
        // initListener.
        if (runCatching { chartInfo }.isFailure) {
            finish()
            return
        }
        setContentView(binding.root)
        // Sets the fullscreen window flag, which hides the status bar while the chart is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding.tvChartTitle.text = chartInfo.dataTypeName

        setUpTheChart()
        // The listeners get the same ChartInfo instance that the chartInfo property returns, so a
        // powerPhaseType they set is what setUpTheChart reads on the next redraw.
        initListener(chartInfo)
    }

    private fun initListener( info: ChartInfo) {
        binding.run {
            llSelectType.setOnClickListener {
                LogUtils.d("--llSelectType")
                // Toggles the dropdown that holds the general and peak options; picking either
                // option hides it again.
                llSelectBox.visibility = if (llSelectBox.visibility == View.GONE) View.VISIBLE else View.GONE
            }

            tvNormal.setOnClickListener {
                llSelectBox.visibility = View.GONE
                tvSelectType.text = tvNormal.text
                tvNormal.setBackgroundResource(R.drawable.shape_ffffff_4dp)
                tvPeak.setBackgroundResource(R.drawable.shape_f2f2f2_4dp)
                // powerPhaseType must be set before setUpTheChart runs, because the redraw chooses
                // the point lists, the filter and the axis range from it.
                info.powerPhaseType = ChartInfo.TYPE_GENERAL
                setUpTheChart()
            }

            tvPeak.setOnClickListener {
                llSelectBox.visibility = View.GONE
                tvSelectType.text = tvPeak.text
                tvNormal.setBackgroundResource(R.drawable.shape_f2f2f2_4dp)
                tvPeak.setBackgroundResource(R.drawable.shape_ffffff_4dp)
                // Same flow as the general option, but it selects the peak lists and the peak axis
                // range.
                info.powerPhaseType = ChartInfo.TYPE_PEAK
                setUpTheChart()
            }

            ivBack.setOnClickListener { finish() }
        }
    }

    /**
     * setting the details for chart
     */
    private fun initScatterChartEnd(scatterChart: ScatterChart, info: ChartInfo) {
        // Builds the end-phase chart: angles are plotted as stored on an inverted 135–315 axis
        // (general) or 45–180 axis (peak). The first element of each pair is the x distance and
        // the second is the angle.
        val dataSets = mutableListOf<IScatterDataSet>()

        val points = when(info.powerPhaseType){
            ChartInfo.TYPE_GENERAL-> {
                info.pointList
            }
            else -> {
                info.peakPointList
            }
        }

        val points2 = when(info.powerPhaseType){
            ChartInfo.TYPE_GENERAL-> {
                info.pointList2
            }
            else -> {
                info.peakPointList2
            }
        }

        // In general mode only angles from 135 to 315 inclusive are kept, matching the fixed axis;
        // for example, (1200, 100) is dropped while (1200, 200) is kept. Peak mode keeps every
        // point. A null list gives null values.
        val values = points?.filter { info.powerPhaseType != ChartInfo.TYPE_GENERAL || (it.second >= 135 && it.second <= 315) }?.map {Entry(it.first.toFloat(), it.second.toFloat()) }
        val dataSet = ScatterDataSet(values, "" )
        dataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        dataSet.scatterShapeHoleColor = ContextCompat.getColor(this,R.color.color_96c17a)
        dataSet.scatterShapeHoleRadius = 3f
        dataSet.color = ContextCompat.getColor(this,R.color.color_96c17a)

        // The second series uses the same filter and a different color; both series share the axes
        // and the marker.
        val values2 = points2?.filter { info.powerPhaseType != ChartInfo.TYPE_GENERAL || (it.second >= 135 && it.second <= 315) }?.map { Entry(it.first.toFloat(), it.second.toFloat()) }
        val dataSet2 = ScatterDataSet(values2, "" )
        dataSet2.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        dataSet2.scatterShapeHoleColor = ContextCompat.getColor(this,R.color.color_1cadeb)
        dataSet2.scatterShapeHoleRadius = 3f
        dataSet2.color = ContextCompat.getColor(this,R.color.color_1cadeb)

        dataSets.add(dataSet)
        dataSets.add(dataSet2)
        val lineData = ScatterData(dataSets)
        scatterChart.data = lineData

        scatterChart.legend.isEnabled = false
        scatterChart.description.text = ""
        scatterChart.setNoDataText("")
        scatterChart.setDrawGridBackground(false)
        scatterChart.setMaxVisibleValueCount(200)
        scatterChart.isDragEnabled = true
        scatterChart.setTouchEnabled(true)
        scatterChart.setScaleEnabled(true)
        scatterChart.setPinchZoom(true)
        scatterChart.setTouchEnabled(true)
        scatterChart.isDoubleTapToZoomEnabled = false
        // Limits pinch and drag zoom to five times the unzoomed scale on each axis.
        scatterChart.viewPortHandler.setMaximumScaleX(5.0f)
        scatterChart.viewPortHandler.setMaximumScaleY(5.0f)


        // Replaced on every redraw; setChartView lets the marker keep itself inside the chart
        // bounds.
        val mv = PowerPhaseMarkerView(this, R.layout.custom_marker_view,"")
        mv.setChartView(scatterChart) // For bounds control
        scatterChart.marker = mv;




        //////////// Y
        val leftAxis = scatterChart.axisLeft
        // The same chart view is reused when the user switches mode, so bounds from the previous
        // draw are cleared before the new range is applied.
        leftAxis.resetAxisMinimum()
        leftAxis.resetAxisMaximum()
        when(info.powerPhaseType){
            ChartInfo.TYPE_GENERAL-> {
                leftAxis.axisMinimum = 135f
                leftAxis.axisMaximum = 315f
            }
            else -> {
                leftAxis.axisMinimum = 45f
                leftAxis.axisMaximum = 180f
            }
        }
        leftAxis.isGranularityEnabled = true
        // With a 45 step, the general range gets labels at 135, 180, 225, 270 and 315.
        leftAxis.granularity = 45f
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        val rightAxis = scatterChart.axisRight
        rightAxis.isEnabled = false
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(false)
        // Inverted, so smaller angles appear at the top and larger ones toward the bottom.
        leftAxis.isInverted = true



        ///////////// X
        val xAxis = scatterChart.xAxis
        xAxis.isEnabled = true
        xAxis.labelCount = 4;
        xAxis.disableGridDashedLine()
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Assumes x values are metres. For example, with the metric unit setting 1500 becomes
        // "1.5km" and 800 becomes "800.0m". Otherwise 1500 becomes 1500/1000*0.621 = 0.9315, shown
        // as "0.9mile", and 800 becomes 800*3.281 = 2624.8, shown as "2624.8ft". Exactly 1000
        // still takes the smaller-unit branch.
        xAxis.valueFormatter = object:ValueFormatter(){
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if(mUnitTypeLength == UnitType.Metric){
                    return if(value>1000){
                        String.format(Locale.ENGLISH,"%.1f",value/1000)+"km"
                    }else{
                        String.format(Locale.ENGLISH,"%.1f",value)+"m"
                    }
                }else{
                    return if(value>1000){
                        String.format(Locale.ENGLISH,"%.1f",value/1000*0.621)+"mile"
                    }else{
                        String.format(Locale.ENGLISH,"%.1f",(value*3.281))+"ft"
                    }
                }

            }

        }


        // Redraws with the new data and axes; the animation then replays the points over 500 ms on
        // both axes.
        scatterChart.invalidate()

        scatterChart.animateXY(500, 500)
    }
    /**
     * setting the details for chart
     */
    private fun initScatterChartStart(scatterChart: ScatterChart, info: ChartInfo) {
        // Builds the start-phase chart. Unlike the end chart, it filters out 0 and 360 in both
        // modes, wraps angles above 180 to negative values, and adds degree labels to the y axis.
        val dataSets = mutableListOf<IScatterDataSet>()
        val points = when(info.powerPhaseType){
            ChartInfo.TYPE_GENERAL-> {
                info.pointList
            }
            else -> {
                info.peakPointList
            }
        }

        val points2 = when(info.powerPhaseType){
            ChartInfo.TYPE_GENERAL-> {
                info.pointList2
            }
            else -> {
                info.peakPointList2
            }
        }

        // angles above 180 are shown as negative values
        val values = points?.filter { it.second > 0 && it.second < 360 }?.map { Entry(it.first.toFloat(), if(it.second.toFloat() > 180f) (it.second.toFloat() - 360)  else it.second.toFloat()) }
        val dataSet = ScatterDataSet(values, "" )
        dataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        dataSet.scatterShapeHoleColor = ContextCompat.getColor(this,R.color.color_96c17a)
        dataSet.scatterShapeHoleRadius = 3f
        dataSet.color = ContextCompat.getColor(this,R.color.color_96c17a)

        // Same filter and wrap as the first series: 270 becomes -90, 200 becomes -160, 180 stays
        // 180, 90 stays 90, and 0 or 360 are dropped.
        val values2 = points2?.filter { it.second > 0 && it.second < 360 }?.map { Entry(it.first.toFloat(), if(it.second.toFloat() > 180f) (it.second.toFloat() - 360)  else it.second.toFloat()) }
        val dataSet2 = ScatterDataSet(values2, "" )
        dataSet2.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        dataSet2.scatterShapeHoleColor = ContextCompat.getColor(this,R.color.color_1cadeb)
        dataSet2.scatterShapeHoleRadius = 3f
        dataSet2.color = ContextCompat.getColor(this,R.color.color_1cadeb)
        dataSets.add(dataSet)
        dataSets.add(dataSet2)
        val lineData = ScatterData(dataSets)
        scatterChart.data = lineData

        scatterChart.legend.isEnabled = false
        scatterChart.description.text = ""
        scatterChart.setNoDataText("")
        scatterChart.setDrawGridBackground(false)
        scatterChart.setMaxVisibleValueCount(200)
        scatterChart.isDragEnabled = true
        scatterChart.setTouchEnabled(true)
        scatterChart.setScaleEnabled(true)
        scatterChart.setPinchZoom(true)
        scatterChart.setTouchEnabled(true)
        scatterChart.isDoubleTapToZoomEnabled = false
        scatterChart.viewPortHandler.setMaximumScaleX(5.0f)
        scatterChart.viewPortHandler.setMaximumScaleY(5.0f)


        val mv = PowerPhaseMarkerView(this, R.layout.custom_marker_view,"")
        mv.setChartView(scatterChart) // For bounds control
        scatterChart.marker = mv;

        //////////// Y
        val leftAxis = scatterChart.axisLeft
        leftAxis.resetAxisMinimum()
        leftAxis.resetAxisMaximum()
        // General mode uses -90 to 90, centred on zero after the wrap; peak mode uses 0 to 135.
        // Both use the 45 step set below.
        when(info.powerPhaseType){
            ChartInfo.TYPE_GENERAL-> {
                leftAxis.axisMinimum = -90f
                leftAxis.axisMaximum = 90f
            }
            else -> {
                leftAxis.axisMinimum = 0f
                leftAxis.axisMaximum = 135f
            }
        }
        leftAxis.isGranularityEnabled = true
        leftAxis.granularity = 45f
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        val rightAxis = scatterChart.axisRight
        rightAxis.isEnabled = false
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(false)
        // Inverted like the end chart, so in general mode -90 is at the top and 90 at the bottom.
        leftAxis.isInverted = true

        // Only the exact values -90, -45, 0, 45, 90 and 135 get a degree label; any other value,
        // such as 180 or a value between steps, gets an empty string. The 45 granularity keeps the
        // axis ticks on these values.
        leftAxis.valueFormatter = object:ValueFormatter(){
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return when(value) {
                    0f-> {
                        "0°"
                    }
                    45f-> {
                        "45°"
                    }
                    90f-> {
                        "90°"
                    }
                    135f-> {
                        "135°"
                    }
                    -90f-> {
                        "-90°"
                    }
                    -45f-> {
                        "-45°"
                    }
                    else-> {
                        ""
                    }
                }

            }

        }
        ///////////// X
        val xAxis = scatterChart.xAxis
        xAxis.isEnabled = true
        xAxis.labelCount = 4
        xAxis.disableGridDashedLine()
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Same distance formatting as the end chart: 2500 becomes "2.5km" in metric and
        // 2500/1000*0.621 = 1.5525, shown as "1.6mile", otherwise.
        xAxis.valueFormatter = object:ValueFormatter(){
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if(mUnitTypeLength == UnitType.Metric){
                    return if(value>1000){
                        String.format(Locale.ENGLISH,"%.1f",value/1000)+"km"
                    }else{
                        String.format(Locale.ENGLISH,"%.1f",value)+"m"
                    }
                }else{
                    return if(value>1000){
                        String.format(Locale.ENGLISH,"%.1f",value/1000*0.621)+"mile"
                    }else{
                        String.format(Locale.ENGLISH,"%.1f",(value*3.281))+"ft"
                    }
                }

            }

        }


        scatterChart.invalidate()

        scatterChart.animateXY(500, 500)
    }



    /**
     * Runs from onCreate and again after each mode change. It reads chartInfo.type to pick start
     * or end, and chartInfo.powerPhaseType to pick general or peak. Any type other than
     * PowerPhaseStart is treated as the end phase.
     */
    private fun setUpTheChart() {
        binding.run {
            // The selector text shows one of four strings, one for each pair of phase and mode;
            // for example, PowerPhaseStart with a non-general type gives the peak-start string.
            tvSelectType.text = when(chartInfo.type){
                SportsChartFragment.ChartType.PowerPhaseStart->{
                    when(chartInfo.powerPhaseType){
                        ChartInfo.TYPE_GENERAL->{
                            getString(R.string.start)
                        }
                        else->{
                            getString(R.string.peak_start)
                        }
                    }
                }
                else->{
                    when(chartInfo.powerPhaseType){
                        ChartInfo.TYPE_GENERAL->{
                            getString(R.string.end)
                        }
                        else->{
                            getString(R.string.peak_end)
                        }
                    }
                }
            }
            // Exactly one option gets the ffffff shape, the one that matches the current
            // powerPhaseType; the other gets the f2f2f2 shape. This repeats what the click
            // handlers set, so the first draw shows the right option too.
            tvNormal.setBackgroundResource(
                when(chartInfo.powerPhaseType){
                    ChartInfo.TYPE_GENERAL->{
                        R.drawable.shape_ffffff_4dp
                    }
                    else->{
                        R.drawable.shape_f2f2f2_4dp}
                }
            )
            tvPeak.setBackgroundResource(
                when(chartInfo.powerPhaseType){
                    ChartInfo.TYPE_GENERAL->{
                        R.drawable.shape_f2f2f2_4dp
                    }
                    else->{
                        R.drawable.shape_ffffff_4dp}
                }
            )

            // The option labels follow the phase, so the same two buttons read start and peak
            // start here, or end and peak end in the other branch, before the chart for that phase
            // is built.
            if(chartInfo.type == SportsChartFragment.ChartType.PowerPhaseStart){
                tvNormal.text = getString(R.string.start)
                tvPeak.text = getString(R.string.peak_start)

                val scatterChart = binding.scatterChart
                initScatterChartStart(scatterChart, chartInfo)
            }else{
                tvNormal.text = getString(R.string.end)
                tvPeak.text = getString(R.string.peak_end)
                val scatterChart = binding.scatterChart
                initScatterChartEnd(scatterChart, chartInfo)
            }


        }




    }

}
