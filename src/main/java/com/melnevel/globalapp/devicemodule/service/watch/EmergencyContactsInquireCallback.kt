/*
 * Passes a successful emergency-contacts inquiry reply from the SDK to the coroutine suspended
 * waiting for it.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.proto.Contactssos
import kotlinx.coroutines.CancellableContinuation

private class EmergencyContactsInquireCallback(
    private val continuation: CancellableContinuation<Contactssos.protocol_emergency_contacts_inquire_reply?>
) : (Contactssos.protocol_emergency_contacts_inquire_reply) -> Unit {
    override fun invoke(model: Contactssos.protocol_emergency_contacts_inquire_reply) {
        // The continuation type is nullable, but this success path resumes with the non-null reply
        // it received.
        continuation.resumeWith(Result.success(model))
    }
}
