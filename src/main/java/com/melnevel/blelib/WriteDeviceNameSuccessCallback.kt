/*
 * Works with the fail callback: it resumes the coroutine awaiting a device name write with true
 * once the library reports that the request completed.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import no.nordicsemi.android.ble.callback.SuccessCallback

internal class WriteDeviceNameSuccessCallback(private val continuation: Continuation<Boolean>) :
    SuccessCallback {
    override fun onRequestCompleted(device: BluetoothDevice) {
        continuation.resume(true)
    }
}
