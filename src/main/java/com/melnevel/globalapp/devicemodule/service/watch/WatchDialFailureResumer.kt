/*
 * Error callback for a watch dial query: the suspended caller resumes by throwing a WatchException
 * that holds the SDK's error code and message.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.proto.Watchdial
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class WatchDialFailureResumer(
    private val continuation: CancellableContinuation<Watchdial.protocol_watch_dial_plate_inquire_reply>
) : (Int, String) -> Unit {
    override fun invoke(i: Int, m: String) {
        continuation.resumeWithException(WatchManagerHelper.WatchException(i, m))
    }
}
