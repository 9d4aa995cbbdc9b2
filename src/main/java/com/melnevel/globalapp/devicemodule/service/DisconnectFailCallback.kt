/*
 * Turns a failed BLE disconnect request into an exception on the waiting coroutine, with the
 * failure status code carried in the message.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.CancellableContinuation
import no.nordicsemi.android.ble.callback.FailCallback
import kotlin.coroutines.resumeWithException

internal class DisconnectFailCallback(
    private val coroutine: CancellableContinuation<Boolean>
) : FailCallback {

    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
        coroutine.resumeWithException( Exception("断开连接失败： status = $status"))
    }

}
