/*
 * Resumes the coroutine awaiting a signal strength read with the RSSI value that the BLE library
 * reports for the device.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import no.nordicsemi.android.ble.callback.RssiCallback

internal class RssiDataCallback(private val continuation: Continuation<Int>) : RssiCallback {
    override fun onRssiRead(device: BluetoothDevice, rssi: Int) {
        continuation.resume(rssi)
    }
}
