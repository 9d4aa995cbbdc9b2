/*
 * Turns the callback-based bindingDevice call on a CreekManager into a suspending invoke. It
 * returns true from the success callback, and false from the failure callback or when no manager
 * is given.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.creeksdk.proto.Enums
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class BindDeviceBlock(
    private val bindMethod: Enums.bind_method,
    private val code: String?,
    private val creekManager: CreekManager?,
    private val address: String?
) {


    suspend operator fun invoke(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            LogUtils.d("绑定-> start  bindMethod = $bindMethod, code = $code")
            // With no manager there is nothing to call, so it resumes with false at once and
            // returns before the binding request.
            if (creekManager == null) {
                continuation.resume(false)
                return@suspendCancellableCoroutine
            }
            // Address and code are passed on even when null. The coroutine stays suspended until
            // one callback fires or the coroutine is cancelled.
            creekManager?.bindingDevice(bindMethod, address, code, {
                LogUtils.d("绑定-> 绑定成功")
                continuation.resume(true)
            }, {
                LogUtils.d("绑定-> 绑定失败")
                continuation.resume(false)

            })

        }
    }


}
