package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.bean.model.Vertice
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.MapHelper
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import com.melnevel.globalapp.devicemodule.uic.AltMarkerView
import com.melnevel.globalapp.util.UnitType
import java.util.Locale
import kotlin.math.abs

class PlanningRouteDetailActivity : BaseTitleBarActivity<PlanningRouteDetailViewModel>(), MapEventsCallback {

    /**
     * Touch-down position, used to tell horizontal drags from vertical ones.
     */
    private var mLastX = 0f
    private var mLastY = 0f
    lateinit var mapHelper: MapHelper

    companion object {
        /**
         * The id travels under the "ROUTE_ID" extra.
         */
        fun start(activity: Activity, rideId: Int) {
            val starter = Intent(activity, PlanningRouteDetailActivity::class.java)
            starter.putExtra("ROUTE_ID", rideId)
            activity.startActivity(starter)
        }

    }
    
    private fun drawAltLineChart(elevationData: List<Vertice>) {


        // Only Alt is converted for the height unit. Index, distance and coordinates are copied
        // unchanged.
        val data = elevationData.map {
            Vertice(
                it.Index,
                it.Distance,
                ValueUnitConverter.getAltitudeInteger(it.Alt, mUnitTypeHeight),
                it.Lat,
                it.Lng
            )
        }

        val indexLatLngMap = mutableMapOf<Float, Location>()
        val drawable = ContextCompat.getDrawable(this, R.drawable.chart_altitude_fill_drawable)
        val lineColor = ContextCompat.getColor(this, R.color.altitude_line_color)
        val lineChart = binding.altChartView

        binding.altChartViewLayout.isVisible = true
        lineChart.isVisible = true
        // Compares each move with the ACTION_DOWN point. A mostly horizontal drag stops the parent
        // from taking the gesture. A vertical or equal one lets the parent scroll.
        lineChart.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mLastX = event.x
                    mLastY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.x - mLastX
                    val moveY = event.y - mLastY

                    if (abs(moveX) > abs(moveY)) {
                        // 水平滑动，交给图表处理
                        lineChart.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // 垂直滑动，交给父控件处理
                        lineChart.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the chart still does its own drag
            // and highlight handling.
            false
        }

        val lineEntry = data.map {
            // Keyed by the same Float that becomes Entry.x, so a selected entry finds its point by
            // exact match. Points that share a distance overwrite each other, and the last one
            // wins.
            indexLatLngMap[it.Distance.toFloat()] = Location(it.Lat, it.Lng)
            Entry(it.Distance.toFloat(), it.Alt.toFloat())
        }

        val dataSet = LineDataSet(lineEntry, "")
        dataSet.setFillDrawable(drawable)
        // Full alpha so the fill drawable's own colours and transparency are used as they are.
        dataSet.fillAlpha = 255
        dataSet.setDrawFilled(true)
        //去掉点的中心定点
        dataSet.setDrawCircleHole(false)
        //不绘制数据点圆圈
        dataSet.setDrawCircles(false)

        //不画矩形边框
        lineChart.setDrawBorders(false)
        //不绘制数据值文本
        dataSet.setDrawValues(false)

        //不显示高亮指示器
        dataSet.setDrawHighlightIndicators(false)
        //不绘制水平高亮指示线
        dataSet.setDrawHorizontalHighlightIndicator(false)
        //绘制垂直高亮指示线
        dataSet.setDrawVerticalHighlightIndicator(true)
        dataSet.highLightColor = ContextCompat.getColor(this, R.color.altitude_line_color)
        //虚线
        dataSet.enableDashedHighlightLine(12f, 5f, 0f)

        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        // A low intensity keeps the smoothed curve close to the real points.
        dataSet.cubicIntensity = 0.05f
        dataSet.color = lineColor
        // With zero width the filled area alone shows the profile.
        dataSet.lineWidth = 0f
        lineChart.data = LineData(dataSet)
        lineChart.setNoDataText("")
        lineChart.setDrawGridBackground(false)
        lineChart.setPinchZoom(false)
        lineChart.setTouchEnabled(true)
        val markerView = AltMarkerView(this, R.layout.marker_view,mUnitTypeHeight)
        markerView.chartView = lineChart
        lineChart.marker = markerView

        //拖拽
        lineChart.isDragEnabled = true
        //缩放
        lineChart.setScaleEnabled(false)

        //X轴
        lineChart.xAxis.apply {
            isEnabled = true
            labelCount = 5
            textColor = Color.parseColor("#ff7c7c7c")
            textSize = 10f
            //去掉虚线
            disableGridDashedLine()
            setDrawAxisLine(true)
            axisLineColor = Color.parseColor("#1F000000")
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // The origin label is left blank.
                    if (value == 0f) return ""

                    //英里 1km = 0.621mile
                    return if (mUnitTypeLength == UnitType.Metric) {
                        // X values are divided by 1000, so 5000 shows as "5.00".
                        String.format(Locale.ENGLISH, "%.2f", value / 1000)
                    } else {
                        // Converted by 0.621 per km: 5000 shows as "3.11".
                        String.format(Locale.ENGLISH, "%.2f", value / 1000 * 0.621)
                    }
                }
            }
        }

        //左边Y轴
        lineChart.axisLeft.apply {
            isEnabled = true
            // 设置Y轴标签数量
            run {
                setLabelCount(3, false)
                kotlin.runCatching {
                    LogUtils.d("data.yMax = ${(lineChart.data as LineData).yMax}  data.yMin = ${(lineChart.data as LineData).yMin}")
                    //设置最大最小值，避免留一片空白
                    if ((lineChart.data as LineData).yMax - (lineChart.data as LineData).yMin >= 2) {
                        axisMinimum = (lineChart.data as LineData).yMin
                        axisMaximum = (lineChart.data as LineData).yMax
                    }
                }.onFailure {
                    LogUtils.d("axisLeft setLabelCount error : ${it.stackTraceToString()}")
                }
            }

            textColor = Color.parseColor("#ff7c7c7c")
            textSize = 10f
            setDrawGridLines(true)
            gridColor = ContextCompat.getColor(this@PlanningRouteDetailActivity, R.color.new_gray)
            setDrawAxisLine(false)

            valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
                override fun getFormattedValue(value: Float): String {

                    return if (mUnitTypeHeight == UnitType.Metric) {
                        String.format(Locale.ENGLISH, "%.0f", value) + "m"
                    } else {
                        // Scaled by 3.281: a value of 100 shows as "328ft".
                        String.format(Locale.ENGLISH, "%.0f", value * 3.281) + "ft"
                    }
                }
            }
        }

        //右边Y轴
        lineChart.axisRight.apply {
            isEnabled = false
        }

        //折线图例 标签 设置
        lineChart.legend.apply {
            isEnabled = false

            // Double tap would zoom even though scaling is turned off above, so it is turned off
            // here too.
            lineChart.isDoubleTapToZoomEnabled = false

            // 去掉描述
        lineChart.description.text = ""

            //获取焦点对应的高亮回调
            lineChart.onChartValueSelectedListener =
                object : OnChartValueSelectedListener {

                    // Map marker handle for the highlighted point. It is created on the first
                    // selection that resolves to a location, then moved, and removed when nothing
                    // is selected.
                    var selectMarker : Any? = null

                    override fun onNothingSelected() {
                        selectMarker?.let {
                            mapHelper.mapInterface.removeMarker(it)
                            selectMarker = null
                        }
                    }

                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        LogUtils.e("Entry.x = ${e?.x}")

                        val location : Location? = e?.let { entry ->
                            indexLatLngMap[entry.x]
                        }?.run {
                            // Converted through encrypt for the map interface before it is placed
                            // on the map.
                            Location(this.latitude, this.longitude).encrypt(mapHelper.mapInterface)
                        }
                        // If no location resolves, selectMarker stays null and the next selection
                        // tries to add the marker again.
                        if (selectMarker == null) {
                            val icon = BitmapFactory.decodeResource(lineChart.context.resources, R.mipmap.alt_mark)
                            selectMarker = location?.let {
                                mapHelper.mapInterface.addMarker(it, icon)
                            }
                        }else location?.let {
                            mapHelper.mapInterface.moveMarker(selectMarker!!, it)
                        }
                    }
                }

        }
        lineChart.invalidate()
        // Unit caption in the bottom-end corner. It follows the same length unit as the x-axis
        // labels.
        binding.altMask.setContent {
            Box(
                modifier = Modifier.fillMaxSize()
                    .padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                Text(text = run {
                    if (mUnitTypeLength == UnitType.Metric) "km" else "mile"
                }, fontSize = 10.sp, color = androidx.compose.ui.graphics.Color(0xFF7C7C7C))
            }
        }
    }

}
