// Stand-in for HighlightPro (GuidePro 1.1.0), written for this project: dp to px conversion.
package com.hyy.highlightpro.util

import android.content.res.Resources

/** This many dp, in px. */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
