/*
 * Asks the SDK to switch to the device with the given id and suspends until its callback reports
 * whether the connection succeeded.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 切换设备。
 *
 */
suspend fun awaitInTransitionDevice(id: String): Boolean = suspendCancellableCoroutine { cont ->
    CreekManager.sInstance.inTransitionDevice(id) { connectBoolean: Boolean ->
        LogUtils.d("切换设备 = 连接成功? $connectBoolean")
        cont.resume(connectBoolean)
    }
}
