/*
 * Binds each up/down slope zone bean to one list row, showing a type name, a distance text and two
 * PieCharts that share the same bean. For each row, convert calls initChart and then setData on
 * both charts, so a chart's style is set before its data arrives. The foreground chart draws the
 * zone percentage as a colored arc with a center label. The background chart is a full ring in the
 * same color, faded, with a wider hole and no label. The zone type picks both the color and the
 * name.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean
import com.melnevel.globalapp.common.LogUtils

class UpAndDownhillRangeChartAdapter :
    BaseQuickAdapter<RideActivityDescriptionBean.UpAndDownSlopeZoomBean, BaseViewHolder>(R.layout.item_up_and_downhill_range_chart_inner) {
    /**
     * Both charts share the same base setup; the isBg branch replaces the 68 hole and circle radii
     * with 78, so it must stay after those lines or the background ring would come out as wide as
     * the foreground one.
     */
    private fun initChart(chart: PieChart, isBg: Boolean = false) {
        chart.setUsePercentValues(true)
        chart.description.isEnabled = false
        chart.dragDecelerationFrictionCoef = 0.95f
        chart.setExtraOffsets(0f, 0f, 0f, 0f)
        chart.isDrawHoleEnabled = true
        chart.setHoleColor(Color.WHITE)
        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)
        chart.holeRadius = 68f
        chart.transparentCircleRadius = 68f
        chart.setDrawCenterText(true)
        chart.rotationAngle = 270f
        chart.isRotationEnabled = false
        // Tap highlighting is off, so the listener below only logs if a selection is made some
        // other way.
        chart.isHighlightPerTapEnabled = false
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e == null)
                    return

                LogUtils.i("VAL SELECTED Value: " + e.y + ", xIndex: " + e.x + ", DataSet index: " + h!!.dataSetIndex)
            }

            override fun onNothingSelected() {
                LogUtils.i("PieChart nothing selected")
            }
        })
        chart.animateY(800, Easing.EaseInOutQuad)
        val l = chart.legend
        l.isEnabled = false
        chart.setDrawRoundedSlices(false)
        chart.setDrawEntryLabels(false)
        if (isBg) {
            chart.holeRadius = 78f
            chart.transparentCircleRadius = 78f
            chart.setDrawCenterText(false)
        }
    }

    /**
     * Builds two slices that add up to 100: for percentage 35 they are 35 and 65, and only the
     * first gets a visible color, so a 35% arc starts at the 270° rotation set in initChart. For
     * the background, this list becomes a single slice of 100.
     */
    private fun setData(
        chart: PieChart,
        zoomBean: RideActivityDescriptionBean.UpAndDownSlopeZoomBean,
        isBg: Boolean = false
    ) {
        val values: ArrayList<PieEntry> = ArrayList()
        values.add(PieEntry(zoomBean.percentage, ""))
        values.add(PieEntry(100 - zoomBean.percentage, ""))
        if (isBg) {
            values.clear()
            values.add(PieEntry(100f, ""))
        }
        val dataSet = PieDataSet(values, "")
        dataSet.sliceSpace = 0f//各块之间像素
        dataSet.setDrawValues(false)
        // The codes 0, 1 and 2 match getTypeName (downhill, flat road, uphill); any other value
        // yields a transparent chart.
        val chartColor = when (zoomBean.type) {
            0 -> ContextCompat.getColor(mContext, R.color.color_18ba37)
            1 -> ContextCompat.getColor(mContext, R.color.color_fac335)
            2 -> ContextCompat.getColor(mContext, R.color.color_ff3c1f)
            else -> ContextCompat.getColor(mContext, R.color.transparent)
        }
        dataSet.setColors(
            chartColor,
            ContextCompat.getColor(mContext, R.color.transparent)
        )
        chart.centerTextColor = chartColor
        chart.setCenterTextSize(18f)
        // strip a trailing ".0" so whole percentages show without decimals
        chart.centerText = "${zoomBean.percentage}%".replace(".0%", "%")
        // The background chart has one slice, so one color is enough: the zone color with alpha 31
        // out of 255.
        if (isBg) {
            dataSet.setColors(
                ColorUtils.setAlphaComponent(chartColor, 31),
            )
        }
        val data = PieData(dataSet)
        chart.data = data
        chart.invalidate()
    }

    /**
     * A null item returns early and leaves the row's views as they were.
     */
    override fun convert(helper: BaseViewHolder?, item: RideActivityDescriptionBean.UpAndDownSlopeZoomBean?) {
        if (item == null) {
            return
        }
        helper?.setText(R.id.tvTypeName, getTypeName(item.type))
        helper?.setText(R.id.tvDistance, item.distance)

        val chart = helper?.getView<PieChart>(R.id.chart)
        chart?.let {
            initChart(it)
            setData(it, item)
        }
        val chartBg = helper?.getView<PieChart>(R.id.chartBg)
        chartBg?.let {
            initChart(it, true)
            setData(it, item, true)
        }
    }

    /**
     * Any type outside 0–2 gives an empty label.
     */
    fun getTypeName(type: Int): String =
        when (type) {
            //0-下坡，1-平路，2-上坡
            0 -> mContext.getString(R.string.downhill)
            1 -> mContext.getString(R.string.flat_road)
            2 -> mContext.getString(R.string.uphill)
            else -> ""
        }
}
