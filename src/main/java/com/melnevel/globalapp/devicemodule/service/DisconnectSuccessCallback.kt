/*
 * Resumes the waiting disconnect coroutine with true once the BLE disconnect request completes;
 * failures go through DisconnectFailCallback instead.
 */
package com.melnevel.globalapp.devicemodule.service

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.CancellableContinuation
import no.nordicsemi.android.ble.callback.SuccessCallback
import kotlin.coroutines.resume

internal class DisconnectSuccessCallback(
    private val coroutine: CancellableContinuation<Boolean>
) : SuccessCallback {

    override fun onRequestCompleted(device: BluetoothDevice) {
        coroutine.resume(value = true)
    }

}
