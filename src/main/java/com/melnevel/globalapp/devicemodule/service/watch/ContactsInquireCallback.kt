/*
 * Passes a successful frequent-contacts inquiry reply from the SDK to the coroutine suspended
 * waiting for it.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.proto.Contacts
import kotlinx.coroutines.CancellableContinuation

private class ContactsInquireCallback(
    private val continuation: CancellableContinuation<Contacts.protocol_frequent_contacts_inquire_reply?>
) : (Contacts.protocol_frequent_contacts_inquire_reply) -> Unit {
    override fun invoke(model: Contacts.protocol_frequent_contacts_inquire_reply) {
        // The continuation type is nullable, but this success path resumes with the non-null reply
        // it received.
        continuation.resumeWith(Result.success(model))
    }
}
