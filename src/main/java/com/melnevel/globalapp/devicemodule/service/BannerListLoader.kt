/*
 * Fetches the home banner slideshow for the device module, using the handler's coordinates and
 * current device name, and wraps any failure in a Result.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.core.NewApiService

internal class BannerListLoader(
    private val handler: DeviceBleManagerHandler
) {

    suspend operator fun invoke() = runCatching {
        NewApiService.getInstance().getHomeBanner(
            lat = handler.lat,
            lng = handler.lng,
            moduleType = "Device",
            deviceOnShow = handler.deviceInfo?.deviceName,
        ).data.slideshow
    }

}
