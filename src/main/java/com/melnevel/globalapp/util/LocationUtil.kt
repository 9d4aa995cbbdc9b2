/*
 * Reads whether location is on and opens the system settings, both through the application
 * context.
 */
package com.melnevel.globalapp.util

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

/**
 * The phone's location switch.
 */
object LocationUtil {
    @JvmStatic
    fun isGpsEnabled(): Boolean {
        val lm = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either the GPS or the network provider being on counts as enabled.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** Opens the system's location settings. */
    @JvmStatic
    fun openGpsSettings() {
        // NEW_TASK is required when starting an activity from the application context.
        Utils.getApp().startActivity(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
