/*
 * Suspends until the watch SDK derives a serial-number string from a device-information record
 * that has already been fetched, then returns that string.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager
import com.melnevel.globalapp.creeksdk.proto.Deviceinfo
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Watch 设备 - 获取SN信息
 * 注意：调用必须在getDeviceInformation后
 */
suspend fun getSN(model: Deviceinfo.protocol_device_info): String {
    return coroutineScope {
        suspendCancellableCoroutine {
            val ble = CreekManager.sInstance
            // Only a success callback is passed, so no SDK error reaches this coroutine; it waits
            // until the callback runs or the caller is cancelled.
            ble.getSNFirmware(model) { sn ->
                it.resume(sn)
            }
        }
    }
}
