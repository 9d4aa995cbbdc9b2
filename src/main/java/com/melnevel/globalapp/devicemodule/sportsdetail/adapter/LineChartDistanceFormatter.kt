/*
 * Formats x-axis labels as elapsed time for indoor sports, where the value is in seconds shown as
 * mm:ss or HH:mm:ss in GMT+0. Otherwise it formats them as distance, where the value is in metres
 * shown with two decimals in km or miles according to the ChartInfoAdapter's unitTypeLength.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.util.UnitType

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class LineChartDistanceFormatter(
    private val adapter: ChartInfoAdapter,
    private val xAxisMaximumValue: Float
) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return if (adapter.isIndoorSport) { //hh:mm:ss
            val format: SimpleDateFormat
            // 3600 seconds and above show hours, so 4000 prints as 01:06:40.
            if (value >= 3600) {
                format = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
                format.timeZone = TimeZone.getTimeZone("GMT+0")
            } else {
                format = SimpleDateFormat("mm:ss", Locale.ENGLISH)
                format.timeZone = TimeZone.getTimeZone("GMT+0")
            }
            // The Number passed to DateFormat is read as epoch milliseconds, which is why the
            // seconds are multiplied by 1000.
            format.format(value * 1000)
        } else {
            if (adapter.unitTypeLength == UnitType.Metric) {
                // Exact float equality is used, so the unit suffix appears only on a label whose
                // value is precisely xAxisMaximumValue.
                if (value == xAxisMaximumValue){
                    String.format(Locale.ENGLISH, "%.2f", (value / 1000)) + "km              ."
                }else{
                    String.format(Locale.ENGLISH, "%.2f", (value / 1000))
                }
            } else {
                if (value == xAxisMaximumValue){
                    String.format(Locale.ENGLISH, "%.2f", ((value / 1000) * 0.621)) + "mile              ."
                }else{
                    String.format(Locale.ENGLISH, "%.2f", ((value / 1000) * 0.621))
                }
            }

        }
    }
}
