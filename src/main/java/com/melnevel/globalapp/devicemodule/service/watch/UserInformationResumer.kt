/*
 * Acts as the SDK's success callback for a user-information operation, resuming the suspended
 * caller with the returned record unchanged.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.proto.Userinfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UserInformationResumer(
    private val continuation: CancellableContinuation<Userinfo.protocol_user_info_operate>
) : (Userinfo.protocol_user_info_operate) -> Unit {
    override fun invoke(model: Userinfo.protocol_user_info_operate) {
        continuation.resume(model)
    }
}
