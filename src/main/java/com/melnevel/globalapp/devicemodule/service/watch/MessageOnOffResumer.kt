/*
 * Serves as the SDK's success callback for a message notification switch query, resuming the
 * waiting coroutine with the reply exactly as received.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.proto.Message
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MessageOnOffResumer(
    private val continuation: CancellableContinuation<Message.protocol_message_notify_switch_inquire_reply>
) : (Message.protocol_message_notify_switch_inquire_reply) -> Unit {
    override fun invoke(model: Message.protocol_message_notify_switch_inquire_reply) {
        continuation.resume(model)
    }
}
