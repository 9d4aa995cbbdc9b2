/*
 * Suspends until the shared CreekManager instance reports whether connecting to one address
 * succeeded, then returns that reported flag.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private class ConnectBlock(private val address: String) {
    suspend operator fun invoke(): Boolean {
        LogUtils.d("连接设备 = $address")
        return suspendCancellableCoroutine { continuation ->
            CreekManager.sInstance.connect(address) {
                LogUtils.d("连接设备 = 连接成功? $it")
                // The connect callback's flag is returned unchanged, so true means the connection
                // succeeded.
                continuation.resume(it)
            }

        }
    }

}
