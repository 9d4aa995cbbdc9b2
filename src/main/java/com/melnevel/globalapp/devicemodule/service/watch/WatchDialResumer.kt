/*
 * Success callback for a watch dial query that resumes the suspended caller with the reply. It
 * shares its continuation type with WatchDialFailureResumer, so both can wrap one continuation.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.proto.Watchdial
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class WatchDialResumer(
    private val continuation: CancellableContinuation<Watchdial.protocol_watch_dial_plate_inquire_reply>
) : (Watchdial.protocol_watch_dial_plate_inquire_reply) -> Unit {
    override fun invoke(model: Watchdial.protocol_watch_dial_plate_inquire_reply) {
        continuation.resume(model)
    }
}
