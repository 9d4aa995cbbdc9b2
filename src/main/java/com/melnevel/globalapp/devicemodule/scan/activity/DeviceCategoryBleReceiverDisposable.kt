/*
 * Compose effect cleanup that unregisters the Bluetooth state receiver from the activity when the
 * effect is disposed.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.runtime.DisposableEffectResult

class DeviceCategoryBleReceiverDisposable(
    private val activity: DeviceCategoryActivity,
    private val receiver: DeviceCategoryBleReceiver,
) : DisposableEffectResult {
    override fun dispose() {
        activity.unregisterReceiver(receiver)
    }
}
