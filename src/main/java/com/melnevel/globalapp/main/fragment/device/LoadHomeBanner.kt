/*
 * Runs the banner request with the cached user coordinates and places the response data in Compose
 * state.
 */
package com.melnevel.globalapp.main.fragment.device

import androidx.compose.runtime.MutableState

import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.HomeBannerResponse
import com.melnevel.globalapp.core.NewApiService

/** 按用户缓存的经纬度拉取设备页 banner，成功时写入 [bannerInfoState]。 */
internal suspend fun loadHomeBanner(bannerInfoState: MutableState<HomeBannerResponse?>) {
    // Any exception from the cache lookup, the coordinate conversion or the request is swallowed,
    // and the state keeps its previous value.
    runCatching {
        val locationCache = LocalCacheManager.getInstance()
        val response =
            NewApiService.getInstance().getHomeBanner(
                locationCache.userLat.toDouble(),
                locationCache.userLng.toDouble(),
                "Device",
            )
        // A successful response whose data is null still writes null into the state.
        response.data
    }.onSuccess { bannerInfoState.value = it }
}
