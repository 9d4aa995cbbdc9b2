/*
 * Gathers small lookups: the application object, formatted time, OS and app version, network type,
 * screen density and activity state. It also draws a view into a bitmap, measuring it first if it
 * has no size yet.
 */
package com.melnevel.globalapp.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Device, time and view helpers.
 */
object Utils {
    /**
     * Delegates to the Utils class of the blankj utilcode library.
     */
    @JvmStatic
    fun getApp(): Application = com.blankj.utilcode.util.Utils.getApp()

    /**
     * The pattern comes from the caller and uses the default locale. An invalid pattern makes
     * SimpleDateFormat throw.
     */
    @JvmStatic
    fun getCurrentTimeByFormat(format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(Date())

    /** Android version, e.g. "14". */
    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getSystemModel(): String = Build.MODEL ?: ""

    /**
     * Any lookup failure or a null versionName gives "".
     */
    @JvmStatic
    fun getVerName(context: Context): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""

    /** "WIFI", "MOBILE", "OTHER" or "NONE". */
    @JvmStatic
    fun getNetworkState(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives "NONE".
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "NONE"
        return when {
            // Wi-Fi is checked first, so a network that has both Wi-Fi and cellular transport
            // reports "WIFI".
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            else -> "OTHER"
        }
    }

    /**
     * Multiply dp by this to get pixels.
     */
    @JvmStatic
    fun getDensity(activity: Activity): Float = activity.resources.displayMetrics.density

    /** True when the activity is finishing or already destroyed. */
    @JvmStatic
    fun isDestroy(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    /** Draws [view] at its measured size into a new bitmap. */
    @JvmStatic
    fun convertViewToBitmap(view: View): Bitmap {
        // A view that was never laid out is measured without limits and placed at the origin, so
        // that it has a size to draw.
        if (view.width == 0 || view.height == 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // Each side is at least 1 because createBitmap throws on a zero size.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
