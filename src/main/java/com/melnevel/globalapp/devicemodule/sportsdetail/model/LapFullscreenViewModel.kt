/*
 * Fetches a ride's lap list for a fullscreen lap view, running the network call on the IO
 * dispatcher from a suspend function.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.bean.ActivityLapBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LapFullscreenViewModel : BaseViewModel() {
    suspend fun getLapInformation(rideId: String): List<ActivityLapBean>? {
        return try {
            //请求数据
            withContext(Dispatchers.IO) {
                // The result is null when the response has no body or no data.
                NewApiService.create().getRideActivityLapsSuspend(rideId)
                    .body()?.data
            }
        } catch (e: Exception) { //请求出错
            // Any exception, such as a network failure, also becomes null, so callers cannot tell
            // a failure from a missing body.
            null
        }
    }
}
