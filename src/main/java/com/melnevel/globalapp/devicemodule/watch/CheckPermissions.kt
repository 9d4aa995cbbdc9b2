/*
 * Asks for the phone-state permission without waiting for it, then suspends until the contacts
 * permission request answers. Returns true only when every contacts permission is granted.
 */
package com.melnevel.globalapp.devicemodule.watch

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun checkPermissions(): Boolean {

        WatchUtil.getCurrentActivity()?.let { activity ->
            XXPermissions.with(activity)
                .permission(Permission.READ_PHONE_STATE)
                .request(PhonePermissionCallback())
        }


    // Resumes with false at once when there is no current activity, so the caller does not wait
    // forever.
    return suspendCancellableCoroutine<Boolean> { _cancellableContinuation ->
        WatchUtil.getCurrentActivity()?.let { activity ->
            XXPermissions.with(activity)
                .permission(Permission.READ_CONTACTS)
                .request(ContactsPermissionCallback(_cancellableContinuation))
        } ?: _cancellableContinuation.resume(false)
    }

}
