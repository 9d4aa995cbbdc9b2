/*
 * Reads the display's height in pixels from a context's resources.
 */
package com.melnevel.globalapp.record.util

import android.content.Context

object PopupWindowUtil {
    /** Screen height in pixels. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
