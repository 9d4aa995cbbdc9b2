/*
 * On a failed hardware version request, resumes the waiting coroutine with an
 * IllegalStateException and writes a warning through the manager's log.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.data.Data

internal class HardwareVersionFailCallback(
    private val continuation: Continuation<Data>,
    private val manager: IGPDeviceManager
) : FailCallback {
    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
        continuation.resumeWithException(IllegalStateException("获取数据失败"))
        // Logging happens after resuming, and the status code appears in neither the exception nor
        // the log message.
        manager.log(Log.WARN, "device characteristic not found")
    }
}
