/*
 * Fails the coroutine waiting on a frequent-contacts inquiry when the SDK reports an error.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.proto.Contacts
import kotlinx.coroutines.CancellableContinuation

private class ContactsInquireErrorCallback(
    private val continuation: CancellableContinuation<Contacts.protocol_frequent_contacts_inquire_reply?>
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        // The suspended caller resumes by throwing a WatchException that carries the SDK's code
        // and message.
        continuation.resumeWith(Result.failure(WatchManagerHelper.WatchException(code, message)))
    }
}
