/*
 * Suspends until the firmware query answers, returning the device info on success and null from
 * the error callback, whose two arguments are ignored.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.creeksdk.proto.Deviceinfo
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 获取设备信息。
 *
 */
suspend fun awaitDeviceInformation(): Deviceinfo.protocol_device_info? = suspendCancellableCoroutine { cont ->
    CreekManager.sInstance.getFirmware({
        cont.resume( it)
    }, { _, _ ->
        cont.resume(null)
    })
}
