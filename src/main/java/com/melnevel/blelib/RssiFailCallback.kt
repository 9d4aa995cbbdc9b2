/*
 * When the RSSI read fails, resumes the waiting coroutine with an IllegalStateException, so the
 * awaiting call throws instead of returning a value.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import no.nordicsemi.android.ble.callback.FailCallback

internal class RssiFailCallback(private val continuation: Continuation<Int>) : FailCallback {
    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
        continuation.resumeWithException(IllegalStateException("失败"))
    }
}
