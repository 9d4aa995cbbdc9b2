/*
 * Delivers the device info reply from the SDK to the coroutine suspended waiting for it.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.proto.Deviceinfo
import kotlinx.coroutines.CancellableContinuation

private class DeviceInfoCallback(private val continuation: CancellableContinuation<Deviceinfo.protocol_device_info?>) : (Deviceinfo.protocol_device_info) -> Unit {
    override fun invoke(model: Deviceinfo.protocol_device_info) {
        // Resumes with the received non-null model; the error path shares this nullable
        // continuation.
        continuation.resumeWith(Result.success(model))
    }
}
