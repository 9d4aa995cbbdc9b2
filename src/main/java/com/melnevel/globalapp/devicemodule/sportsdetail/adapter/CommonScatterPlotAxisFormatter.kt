/*
 * Labels the x axis of a chart as either time or distance, chosen by the ChartInfoAdapter's
 * isIndoorSport flag and unitTypeLength. For indoor sports the value is read as seconds and
 * printed as a clock time in GMT+0. Otherwise it is read as metres and printed with two decimals
 * as kilometres or miles. Any label at or past xAxisMaximumValue also gets the unit suffix.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.util.UnitType

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CommonScatterPlotAxisFormatter(
    private val adapter: ChartInfoAdapter,
    private val xAxisMaximumValue: Float
) : ValueFormatter(){
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return if (adapter.isIndoorSport) { //hh:mm:ss
            val format: SimpleDateFormat
            // An hours field is added only from 3600 seconds up, so 3725 prints as 01:02:05 and
            // 125 as 02:05.
            if (value >= 3600) {
                format = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
                format.timeZone = TimeZone.getTimeZone("GMT+0")
            } else {
                format = SimpleDateFormat("mm:ss", Locale.ENGLISH)
                format.timeZone = TimeZone.getTimeZone("GMT+0")
            }
            // DateFormat takes a Number as milliseconds since the epoch, so seconds are scaled by
            // 1000. GMT+0 stops the device time zone from shifting the result.
            format.format(value * 1000)
        } else {
            if (adapter.unitTypeLength == UnitType.Metric) {
                LogUtils.d("------->>  value = $value, xAxisMaximumValue = $xAxisMaximumValue")

                // The check is >=, so the last tick and anything beyond it carry the suffix. With
                // a maximum of 5000, the value 5000 prints 5.00km followed by the padding and a
                // dot.
                if (value>=xAxisMaximumValue){
                    String.format(Locale.ENGLISH, "%.2f", (value / 1000)) + "km              ."
                }else{
                    String.format(Locale.ENGLISH, "%.2f", (value / 1000))
                }
            } else {
                if (value >= xAxisMaximumValue){
                    // 0.621 converts kilometres to miles, so 10000 metres prints as 6.21.
                    String.format(Locale.ENGLISH, "%.2f", ((value / 1000) * 0.621)) + "mile              ."
                }else{
                    String.format(Locale.ENGLISH, "%.2f", ((value / 1000) * 0.621))
                }
            }

        }
    }
}
