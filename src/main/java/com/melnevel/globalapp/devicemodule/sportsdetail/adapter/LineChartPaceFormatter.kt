/*
 * Labels a pace axis by dropping the fraction of each value and passing the resulting Int to the
 * getPace extension.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.ktx.getPace

class LineChartPaceFormatter : ValueFormatter(){
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return value.toInt().getPace()
    }
}
