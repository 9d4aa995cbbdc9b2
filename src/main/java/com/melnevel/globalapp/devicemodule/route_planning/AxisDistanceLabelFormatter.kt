/*
 * Turns chart axis values into distance labels with one decimal, checking the activity's length
 * unit on every call.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.util.UnitType

import java.util.Locale

class AxisDistanceLabelFormatter(private val activity: PlanningRouteActivity) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        if (value == 0f) return ""
        return if (activity.mUnitTypeLength == UnitType.Metric) {
            String.format(Locale.ENGLISH, "%.1f", value / 1000)
        } else {
            // Example: 1500 gives 1.5 in metric, or 1.5 × 0.621 = 0.93 here, printed as 0.9.
            String.format(Locale.ENGLISH, "%.1f", (value / 1000) * 0.621)
        }
    }
}
