/*
 * Completes a pending device info request with null when the SDK reports an error.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.proto.Deviceinfo
import kotlinx.coroutines.CancellableContinuation

private class DeviceInfoErrorCallback(private val continuation: CancellableContinuation<Deviceinfo.protocol_device_info?>) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        // Code and message are dropped, so no exception reaches the caller.
        continuation.resumeWith(Result.success(null))
    }
}
