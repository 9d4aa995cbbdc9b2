/*
 * Resumes the coroutine awaiting a software version read with the raw received Data, and leaves
 * interpreting the bytes to the caller.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.data.Data

internal class SoftwareVersionDataCallback(private val continuation: Continuation<Data>) :
    DataReceivedCallback {
    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        continuation.resume(data)
    }
}
