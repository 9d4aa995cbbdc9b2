/*
 * Sets a fixed string on a frame's first-child text view.
 */
package com.melnevel.globalapp.features.yearreport

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

class AutoResizeTextUpdater(
    private val text: String
) : (FrameLayout) -> Unit {
    override fun invoke(frameLayout: FrameLayout) {
        // The cast throws unless child 0 is an AppCompatTextView, which is what
        // AutoResizeTextViewFactory builds.
        val textView = frameLayout.getChildAt(0) as AppCompatTextView
        textView.text = text
    }
}
