/*
 * Formats chart values as whole-number distance labels with a unit suffix chosen by the unit type.
 */
package com.melnevel.globalapp.segment

import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.util.UnitType

import java.util.Locale

/**
 * 数值格式化，取整显示：公制「xxm」，英制「xxft」。
 */
class DistanceTickFormatter(private val unitType: UnitType) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // value 单位为米
        return if (unitType == UnitType.Metric) {
            // Locale.ENGLISH keeps the output the same on every device locale, and rounding to no
            // decimals turns 12.6 into 13m.
            String.format(Locale.ENGLISH, "%.0f", value) + "m"
        } else {
            // Uses 3.281 feet per metre, so 10 metres prints as 33ft.
            String.format(Locale.ENGLISH, "%.0f", value * 3.281) + "ft"
        }
    }
}
