/*
 * Turns a failed BLE request into an exception for the suspended coroutine, so the awaiting caller
 * throws instead of receiving data.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.data.Data

internal class BatteryFailCallback(private val continuation: CancellableContinuation<Data>) :
    FailCallback {
    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
        // The GATT status code is dropped, and only a fixed message reaches the caller.
        continuation.resumeWithException(IllegalStateException("获取数据失败"))
    }
}
