/*
 * Formats a distance in metres for the ChartInfoAdapter's length unit. Above 1000 it uses
 * one-decimal kilometres or miles, where 0.621 converts km to miles. At or below 1000 it uses
 * rounded metres or feet, where 3.281 converts metres to feet.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.util.UnitType

import java.util.Locale

class TwoPointsScatterEndFormatter(
    private val adapter: ChartInfoAdapter
) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return if (adapter.unitTypeLength == UnitType.Metric){
            if (value>1000) {
                String.format(Locale.ENGLISH, "%.1f", (value / 1000)) + "km"
            }else{
                Math.rint(value.toDouble()).toFloat().toInt().toString()+"m"
            }
        }else{
            // The threshold is checked in metres before conversion, so 1200 shows 0.7mile and 900
            // shows 2953ft.
            if (value>1000) {
                String.format(Locale.ENGLISH, "%.1f", ((value / 1000) * 0.621)) + "mile"
            }else{
                (Math.rint(value * 3.281)).toInt().toString()+"ft"
            }
        }
    }
}
