package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels a power phase chart's angle axis in degrees at its 45° steps; other values get no label.
 */
class TwoPointsStartLeftValueFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return if (value % 45f == 0f) "${value.toInt()}°" else ""
    }
}
