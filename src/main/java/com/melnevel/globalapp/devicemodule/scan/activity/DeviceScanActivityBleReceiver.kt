/*
 * Keeps a Compose boolean in step with the phone's Bluetooth adapter while the effect stays in the
 * composition. A receiver registered on the activity updates the state on each adapter change, and
 * the returned disposal unregisters it, pairing registration with the effect's lifetime.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**监听手机 ble状态改变 开始 */
internal fun DisposableEffectScope.bleStatusEffect(
    activity: DeviceScanActivity,
    bleStatus: MutableState<Boolean>
): DisposableEffectResult {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // Reads the adapter's current enabled flag instead of the intent extras, so any
                // state other than fully on becomes false.
                bleStatus.value = BluetoothAdapter.getDefaultAdapter().isEnabled
            }
        }
    }
    activity.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    return onDispose {
        activity.unregisterReceiver(receiver)
    }
}
