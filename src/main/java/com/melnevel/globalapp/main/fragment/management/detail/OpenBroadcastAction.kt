/*
 * Action with no arguments that starts BroadcastActivity from the given detail activity;
 * CheckLiveTrackAction passes it on.
 */
package com.melnevel.globalapp.main.fragment.management.detail

import android.content.Intent
import com.melnevel.globalapp.broadcast.activity.BroadcastActivity

internal class OpenBroadcastAction(
    private val activity: DeviceFunctionDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.startActivity(Intent(activity, BroadcastActivity::class.java))
    }
}
