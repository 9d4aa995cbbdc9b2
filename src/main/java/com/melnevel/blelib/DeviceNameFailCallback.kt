/*
 * Fails the coroutine awaiting a device name read by resuming it with an IllegalStateException.
 * The GATT status code is not passed on.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import no.nordicsemi.android.ble.callback.FailCallback

internal class DeviceNameFailCallback(private val continuation: Continuation<String>) :
    FailCallback {
    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
        continuation.resumeWithException(IllegalStateException("获取数据失败"))
    }
}
