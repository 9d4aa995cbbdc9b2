package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.RouteDetailsV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null roadId, a non-numeric roadId or a failed request all become a failure result rather than
 * throwing.
 */
internal suspend fun PointOfInterestingDetailActivity.loadRouteDetails(): Result<RouteDetailsV2> {
    val result = runCatching {
        val roadId = viewModel.roadId.value!!
        val id = roadId.toInt()
        val response = NewApiService.getInstance().requestRouteDetailsV2(id)
        response.data
    }
    result.onSuccess {
        // The view model is updated on the main dispatcher; the request itself runs on the
        // caller's context.
        withContext(Dispatchers.Main) {
            viewModel.lineDetailsInfoState = it
        }
    }
    result.exceptionOrNull()?.printStackTrace()
    result.onFailure {
        withContext(Dispatchers.Main) {
            ToastUtils.showShort(R.string.network_anomalies_please_try_again_later)
        }
    }
    return result
}

/**
 * Loads the road book's detail into the view model; the track and its auxiliary points are drawn
 * by the content's tracks effect once the state holds them.
 */
internal suspend fun PointOfInterestingDetailActivity.loadRoadBook() {
    loadRouteDetails()
}
