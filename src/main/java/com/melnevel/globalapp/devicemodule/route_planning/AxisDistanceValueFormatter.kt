/*
 * Formats chart entry values as whole-number lengths with a unit suffix, choosing the unit from
 * the activity on each call.
 */
package com.melnevel.globalapp.devicemodule.route_planning

import com.github.mikephil.charting.formatter.ValueFormatter
import com.melnevel.globalapp.util.UnitType

import java.util.Locale

class AxisDistanceValueFormatter(private val activity: PlanningRouteActivity): ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return if(activity.mUnitTypeLength == UnitType.Metric){
            //  公制
            String.format(Locale.ENGLISH,"%.0f",value) + "m"
        } else {
            // Example: 100 becomes 100 × 3.281 = 328.1, printed as 328ft.
            String.format(Locale.ENGLISH,"%.0f",value * 3.281) + "ft"   //全部转化成英尺
        }
    }
}
