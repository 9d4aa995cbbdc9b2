/*
 * Serves as the SDK's error callback for a message notification switch query, making the waiting
 * coroutine throw a WatchException built from the error code and message.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.proto.Message
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class MessageOnOffFailureResumer(
    private val continuation: CancellableContinuation<Message.protocol_message_notify_switch_inquire_reply>
) : (Int, String) -> Unit {
    override fun invoke(i: Int, m: String) {
        continuation.resumeWithException(WatchManagerHelper.WatchException(i, m))
    }
}
