/*
 * Converts a failed software version read into an IllegalStateException on the waiting coroutine.
 * The device and GATT status arguments are ignored.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.data.Data

internal class SoftwareVersionFailCallback(private val continuation: Continuation<Data>) :
    FailCallback {
    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
        continuation.resumeWithException(IllegalStateException("获取数据失败"))
    }
}
