/*
 * Suspends the calling coroutine until the watch SDK reports firmware device information. On
 * success it returns that record. On failure it throws a WatchManagerHelper.WatchException built
 * from the SDK's integer code and message.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.creeksdk.proto.Deviceinfo
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Watch 设备 - 获取设备信息
 */
suspend fun getDeviceInformation(): Deviceinfo.protocol_device_info {
    return coroutineScope {
        suspendCancellableCoroutine {
            // The first lambda is the success path and the second the error path; a second resume
            // of the same continuation would throw.
            CreekManager.sInstance.getFirmware({ model ->
                it.resume(model)
            }, { i, m ->
                it.resumeWithException(WatchManagerHelper.WatchException(i, m))
            })
        }
    }
}
