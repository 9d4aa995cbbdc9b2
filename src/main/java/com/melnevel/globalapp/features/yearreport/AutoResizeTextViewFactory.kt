/*
 * Builds a frame that wraps one single-line text view whose font can shrink to fit, and returns it
 * from a Context-taking factory. AutoResizeTextUpdater later reaches that text view at child index
 * 0. The text starts at the maximum size. On API 26 and above, uniform auto-sizing steps it down
 * toward the minimum.
 */
package com.melnevel.globalapp.features.yearreport

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class AutoResizeTextViewFactory(
    private val maxFontSize: Float,
    private val textColor: Color,
    private val minFontSize: Float,
    private val stepGranularity: Float
) : (Context) -> FrameLayout {
    override fun invoke(context: Context): FrameLayout {
        val frameLayout = FrameLayout(context)
        val textView =
            AppCompatTextView(context).apply {
                // The plain textSize setter takes sp, so devices below API 26, which lack
                // auto-size, keep this fixed maximum.
                textSize = maxFontSize
                setTextColor(textColor.toArgb())
                maxLines = 1

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Float sizes are truncated to whole sp, so 12.7 becomes 12. After truncation
                    // the granularity must be at least 1 and the minimum must stay below the
                    // maximum, or the platform call throws.
                    setAutoSizeTextTypeUniformWithConfiguration(
                        minFontSize.toInt(),
                        maxFontSize.toInt(),
                        stepGranularity.toInt(),
                        android.util.TypedValue.COMPLEX_UNIT_SP
                    )
                }
                gravity = android.view.Gravity.START or android.view.Gravity.BOTTOM
            }

        frameLayout.addView(textView)
        // Params go on the frame itself, so it fills the parent's width and wraps its text height.
        frameLayout.layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        return frameLayout
    }
}
