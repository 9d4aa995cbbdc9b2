/*
 * Fails the coroutine waiting on an emergency-contacts inquiry when the SDK reports an error.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.proto.Contactssos
import kotlinx.coroutines.CancellableContinuation

private class EmergencyContactsInquireErrorCallback(
    private val continuation: CancellableContinuation<Contactssos.protocol_emergency_contacts_inquire_reply?>
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        // The suspended caller resumes by throwing a WatchException that carries the SDK's code
        // and message.
        continuation.resumeWith(Result.failure(WatchManagerHelper.WatchException(code, message)))
    }
}
