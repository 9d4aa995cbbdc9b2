/*
 * Prints axis values as whole numbers with the inherited zero-decimal mFormat and removes grouping
 * commas, so 12345 shows as 12345, not 12,345.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter

class LineChartNumberFormatter : DefaultAxisValueFormatter(0){
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return mFormat.format(value.toDouble()).replace(",","")
    }
}
