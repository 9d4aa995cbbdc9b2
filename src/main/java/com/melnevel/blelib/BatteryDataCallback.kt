/*
 * Bridges a Nordic BLE read callback into a coroutine: when data arrives, the suspended caller
 * resumes with that raw Data object.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.data.Data

internal class BatteryDataCallback(private val continuation: CancellableContinuation<Data>) :
    DataReceivedCallback {
    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        continuation.resume(data)
    }
}
