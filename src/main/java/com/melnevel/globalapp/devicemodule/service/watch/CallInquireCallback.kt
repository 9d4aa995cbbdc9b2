/*
 * Hands a successful call-switch inquiry reply from the SDK to the coroutine suspended waiting for
 * it.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.proto.Call
import kotlinx.coroutines.CancellableContinuation

private class CallInquireCallback(
    private val continuation: CancellableContinuation<Call.protocol_call_switch_inquire_reply?>
) : (Call.protocol_call_switch_inquire_reply) -> Unit {
    override fun invoke(model: Call.protocol_call_switch_inquire_reply) {
        // The continuation type is nullable, but this path resumes with the non-null reply it
        // received.
        continuation.resumeWith(Result.success(model))
    }
}
