// Stand-in for HighlightPro (GuidePro 1.1.0), written for this project: dp to px conversion, in the forms its
// callers use (property and function).
package com.hyy.highlightpro.util

import android.content.res.Resources

/** This many dp, in px. */
val Float.getDp: Float
    get() = this * Resources.getSystem().displayMetrics.density

/** This many dp, in whole px. */
val Int.getDp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** This many dp, in px. */
fun Float.getDp(): Float = getDp
