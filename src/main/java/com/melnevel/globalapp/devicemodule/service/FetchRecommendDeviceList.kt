/*
 * Fetches recommended devices for the current device name and wraps the response data, or any
 * thrown error, in a Result.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RecommendDevice

suspend fun DeviceBleManagerHandler.fetchRecommendDeviceList(): Result<List<RecommendDevice>?> {
    return try {
        // Without device info an empty name is sent.
        val name = deviceInfo?.deviceName ?: ""
        val resp = NewApiService.getInstance().getRecommendDevice(name)
        Result.success(resp.data)
    } catch (t: Throwable) {
        Result.failure(t)
    }
}
