/*
 * Chart marker that shows the highlighted entry's y value as a pace string, drawn centred above
 * the touched point.
 */
package com.melnevel.globalapp.custom

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.melnevel.globalapp.R
import com.melnevel.globalapp.ktx.getPaceAndUnit

class CustomPaceMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    private val tvContent: TextView

    init {
        tvContent = findViewById(R.id.tvContent)
    }

    override fun getOffset(): MPPointF {
        // Centres the marker horizontally and lifts it by its full height; for example, a 120x40
        // view gets the offset (-60, -40).
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            // A null entry skips this update and keeps the previous text.
            val timeAndUnit = e.y.getPaceAndUnit()

            tvContent.text = timeAndUnit
        }
        // The text is set first so that the superclass measures and lays out the marker with the
        // new content.
        super.refreshContent(e, highlight)
    }
}
