/*
 * Wraps the manager's callback-based bind removal in a suspending call that resumes with true on
 * success and false on failure.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.creeksdk.proto.Enums

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * If manager is null no request is sent and the coroutine stays suspended until it is cancelled.
 */
suspend fun removeBindAwait(manager: CreekManager?, address: String?): Boolean =
    suspendCancellableCoroutine<Boolean> { continuation ->
        manager?.bindingDevice(
            Enums.bind_method.BIND_REMOVE,
            address,
            null,
            {
                LogUtils.d("移除绑定成功")
                continuation.resume(true)
            },
            {
                LogUtils.d("移除绑定失败")
                continuation.resume(false)
            }
        )
    }
