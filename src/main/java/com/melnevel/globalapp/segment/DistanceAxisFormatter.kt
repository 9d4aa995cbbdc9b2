/*
 * Turns chart axis values into distance labels with one decimal place, in kilometres or miles
 * depending on the unit type.
 */
package com.melnevel.globalapp.segment

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.util.UnitType

import java.util.Locale

class DistanceAxisFormatter(private val unitType: UnitType) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // The zero tick gets an empty label.
        if (value == 0f) return ""
        return if (unitType == UnitType.Metric)
            // Values are read as metres, so 2500 prints as 2.5 here, or as 1.6 in the other branch
            // after the 0.621 factor; Locale.ENGLISH keeps the dot as the separator.
            String.format(Locale.ENGLISH, "%.1f", value / 1000)
        else
            String.format(Locale.ENGLISH, "%.1f", (value / 1000) * 0.621)
    }
}
