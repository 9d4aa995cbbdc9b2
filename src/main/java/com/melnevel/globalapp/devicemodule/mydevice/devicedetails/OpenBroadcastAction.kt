/*
 * No-argument callback that starts BroadcastActivity from the details activity, using the context
 * argument to build the explicit intent.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.content.Intent

import com.melnevel.globalapp.broadcast.activity.BroadcastActivity

internal class OpenBroadcastAction(
    private val activity: DeviceDetailsActivity,
    private val context: DeviceDetailsActivity
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(context, BroadcastActivity::class.java))
    }
}
