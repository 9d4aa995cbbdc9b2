/*
 * Fails the coroutine waiting on a call-switch inquiry when the SDK reports an error code and
 * message.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.proto.Call
import kotlinx.coroutines.CancellableContinuation

private class CallInquireErrorCallback(
    private val continuation: CancellableContinuation<Call.protocol_call_switch_inquire_reply?>
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        // The awaiting caller sees this as a thrown WatchException carrying the SDK's code and
        // message.
        continuation.resumeWith(Result.failure(WatchManagerHelper.WatchException(code, message)))
    }
}
