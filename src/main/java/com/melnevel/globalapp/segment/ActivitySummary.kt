/*
 * Fetches a ride activity summary by id from the API, returning null instead of throwing when the
 * request fails.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.core.GetRideActivitySummaryResponseBean
import com.melnevel.globalapp.core.NewApiService

import retrofit2.Response

internal suspend fun fetchActivitySummary(id: Int): Response<GetRideActivitySummaryResponseBean>? =
    runCatching { 
        NewApiService.instance30.getActivitySummarySuspendV2(id) 
    }.onFailure { 
        // Failures are only logged, so callers see just the null.
        com.melnevel.globalapp.common.LogUtils.d(" getActivitySummarySuspendV2 ======  err ${it.message}  ")
    }.getOrNull()
