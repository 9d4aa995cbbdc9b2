/*
 * Formats chart point values as whole numbers with a unit suffix, in English locale.
 */
package com.melnevel.globalapp.segment

import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.util.UnitType
import java.util.Locale

class SegmentValueFormatter(private val unitType: UnitType) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Values are in meters; imperial units show feet
        return if (unitType == UnitType.Metric) {
            String.format(Locale.ENGLISH, "%.0f", value) + "m"
        } else {
            // Example: 100 gives "100m" in metric; in imperial 100 * 3.281 = 328.1 gives "328ft".
            String.format(Locale.ENGLISH, "%.0f", value * 3.281) + "ft"
        }
    }
}
