/*
 * Chart marker that shows the highlighted value as a whole number, drawn centred above the point.
 */
package com.melnevel.globalapp.custom

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.melnevel.globalapp.R

/**
 * The unit is appended only to non-candle entries, and it may be changed after construction.
 */
class MyMarkerView(context: Context?, layoutResource: Int, var unit: String = "") : MarkerView(context, layoutResource) {
    private val tvContent: TextView = findViewById(R.id.tvContent)

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Candle entries show their high value with no unit, while other entries show y followed
        // by unit.
        if (e is CandleEntry) {
            tvContent.text = Utils.formatNumber(e.high, 0, false)
        } else {
            // Uses zero decimal digits and no thousands separators.
            tvContent.text = Utils.formatNumber(e.y, 0, false) + unit
        }
        super.refreshContent(e, highlight)
    }
}
