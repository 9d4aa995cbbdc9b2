/*
 * Acts as the SDK's error callback for a user-information operation, making the suspended caller
 * throw a WatchException that carries the SDK's integer code and message.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.proto.Userinfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class UserInformationFailureResumer(
    private val continuation: CancellableContinuation<Userinfo.protocol_user_info_operate>
) : (Int, String) -> Unit {
    override fun invoke(i: Int, m: String) {
        continuation.resumeWithException(WatchManagerHelper.WatchException(i, m))
    }
}
