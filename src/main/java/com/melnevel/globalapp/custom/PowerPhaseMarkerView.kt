/*
 * Chart marker for phase-angle data that shows whole numbers with thousands separators, drawn
 * centred above the highlighted point.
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

class PowerPhaseMarkerView (context: Context?, layoutResource: Int, var unit: String = "") :
    MarkerView(context, layoutResource){
    private val tvContent: TextView

    init {
        tvContent = findViewById(R.id.tvContent)
    }

    override fun getOffset(): MPPointF {
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }
    override fun refreshContent(e: Entry, highlight: Highlight) {
        if (e is CandleEntry) {
            // Candle entries show only their high value, with no angle wrapping and no unit.
            tvContent.text = Utils.formatNumber(e.high, 0, true)
        } else {
            // negative phase angles are shown in the 0..360 range
            val phase = if(e.y < 0) e.y + 360.0f  else e.y
            // For example, y = -90 is shown as "270" plus unit, while 45 stays "45".
            tvContent.text = Utils.formatNumber(phase, 0, true) + unit
        }
        super.refreshContent(e, highlight)
    }
}
