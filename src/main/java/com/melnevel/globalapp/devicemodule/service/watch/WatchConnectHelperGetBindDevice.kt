/*
 * Suspends until the bound-device callback fires and returns its list unchanged, null included; if
 * the callback never fires, the coroutine waits until it is cancelled.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.model.ScanDeviceModel
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 获取绑定设备列表。
 *
 */
suspend fun awaitBindDevice(): List<ScanDeviceModel>? = suspendCancellableCoroutine { cont ->
    CreekManager.sInstance.getBindDevice {
        cont.resume(it)
    }
}
