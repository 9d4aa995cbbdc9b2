/*
 * Labels the highlighted chart entry's y value as a truncated whole number with m or ft, chosen by
 * the unit type; the value itself is not converted.
 */
package com.melnevel.globalapp.devicemodule.uic

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.UnitType

@SuppressLint("ViewConstructor")
class AltMarkerView(context: Context?, layoutResource: Int, private var unitType: UnitType) :
    MarkerView(context, layoutResource) {
    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: Highlight?) {

        val tvContent = findViewById<TextView>(R.id.valueTextView)

        tvContent.text = if (unitType == UnitType.Metric) {
            "${e?.y!!.toInt()}m"
        } else {
            "${e?.y!!.toInt()}ft"
        }

        // The base class measures and lays out the marker here, so the text is set first to size
        // it for the new label.
        super.refreshContent(e, highlight)
    }


}
