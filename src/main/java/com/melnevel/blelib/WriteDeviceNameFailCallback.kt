/*
 * Reports a failed device name write as false rather than as an exception, so the awaiting
 * coroutine resumes normally with a Boolean result.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import no.nordicsemi.android.ble.callback.FailCallback

internal class WriteDeviceNameFailCallback(private val continuation: Continuation<Boolean>) :
    FailCallback {
    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
        continuation.resume(false)
    }
}
