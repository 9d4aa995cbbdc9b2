/*
 * Resumes the waiting coroutine with the received characteristic value, decoded as an ASCII
 * string.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import com.swallowsonny.convertextlibrary.toAsciiString
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.data.Data

internal class DeviceNameDataCallback(private val continuation: Continuation<String>) :
    DataReceivedCallback {
    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        // A null value resumes with an empty string, so the caller gets a non-null result.
        val ascll = data.value?.toAsciiString() ?: ""
        continuation.resume(ascll)
    }
}
