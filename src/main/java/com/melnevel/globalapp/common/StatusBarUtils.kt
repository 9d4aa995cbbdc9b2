package com.melnevel.globalapp.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.core.view.WindowCompat

/**
 * Status bar text colour and height.
 */
object StatusBarUtils {

    /** Dark status bar text (for a light bar) when [useDark] is true, light text otherwise. */
    @JvmStatic
    fun setStatusTextColor(useDark: Boolean, activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = useDark
    }

    /** Light status bar: dark text. */
    @JvmStatic
    fun StatusBarLightMode(activity: Activity) {
        setStatusTextColor(true, activity)
    }

    /** Status bar height in pixels. */
    @SuppressLint("DiscouragedApi", "InternalInsetsDefinition")
    @JvmStatic
    fun getStatusBarHeight2(context: Context?): Int {
        val resources = (context ?: return 0).resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
