/*
 * Suspends during a scan until a device whose id equals the address appears, returning its model,
 * or until the second callback fires, returning null.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.model.ScanDeviceModel
import com.melnevel.globalapp.creeksdk.mylibrary.CreekManager

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun scanThatDeviceAwait(address: String): ScanDeviceModel? =
    suspendCancellableCoroutine<ScanDeviceModel?> { continuation ->
        CreekManager.sInstance.scan(
            10,
            { deviceList: List<ScanDeviceModel> ->
                val deviceModel = deviceList.firstOrNull { it.device?.id == address }
                // Batches without the address leave the scan running and the coroutine suspended.
                if (deviceModel != null) {
                    CreekManager.sInstance.stopScan()
                    continuation.resume(deviceModel)
                }
            },
            {
                continuation.resume(null)
            }
        )
    }
