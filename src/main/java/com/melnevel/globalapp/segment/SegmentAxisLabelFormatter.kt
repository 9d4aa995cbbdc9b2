/*
 * Formats chart axis labels from distances with one decimal place in English locale, and gives a
 * blank label at zero.
 */
package com.melnevel.globalapp.segment

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.util.UnitType
import java.util.Locale

class SegmentAxisLabelFormatter(private val unitType: UnitType) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // Zero gets no label. Example: 10000 gives "10.0" in metric; in imperial 10000 / 1000 *
        // 0.621 = 6.21 gives "6.2".
        if (value == 0F) {
            return ""
        }
        // Axis values are in meters; labels show kilometers or miles
        return if (unitType == UnitType.Metric) {
            String.format(Locale.ENGLISH, "%.1f", value / 1000)
        } else {
            String.format(
                Locale.ENGLISH,
                "%.1f",
                value / 1000 * 0.621
            )
        }
    }
}
