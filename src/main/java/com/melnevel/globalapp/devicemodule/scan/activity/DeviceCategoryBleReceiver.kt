/*
 * Mirrors the Bluetooth adapter's on/off state into the Compose bleStatus state: each adapter
 * state-change broadcast re-reads whether the adapter is enabled.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

class DeviceCategoryBleReceiver internal constructor(
    private val activity: DeviceCategoryActivity,
    private val bleStatus: MutableState<Boolean>,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        // A null intent or any other action leaves bleStatus untouched.
        if ((intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // The value is read from the adapter itself rather than from the intent's extras.
            bleStatus.value = activity.bluetoothManager.adapter.isEnabled
        }
    }
}
