/*
 * Loads a route's detail cache-first: a cached copy is emitted at once, then the network copy is
 * fetched, emitted as a Result and written to the cache only on success. Emission runs on
 * Dispatchers.Default while collection applies each result to the view model, so a cached and then
 * a fresh detail can both reach the view state in turn. isRequesting is set true only when nothing
 * was cached, and is cleared on every collected result. On failure, HTTP 403 bodies map to the
 * error state and unknown hosts to the network-error flag.
 */
package com.melnevel.globalapp.devicemodule.route_planning.vm

import com.google.gson.Gson
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UserIdentity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import java.net.UnknownHostException

 suspend fun loadRouteDetail(routeID: Int, viewModel: PlanningRouteDetailViewModel) {

    flow {
        // A missing cache entry reads back as a null detail, which is not emitted.
        val routeDetailV2 = AppCacheDiskManager.getInstance().getRoadBookDetails(routeID)
            .getOrNull()?.also { emit(Result.success(it)) } ?: run {
            viewModel.isRequesting
                .postValue(true)
            null
        }
        // Any exception from the request, including HttpException, becomes a failed Result, so it
        // reaches onFailure in the collector instead of ending the flow.
        kotlin.runCatching {
            val originalResponse = NewApiService.getInstance30()
                .requestRouteDetailsV2(routeID)
            return@runCatching originalResponse.data
        }
            .onSuccess {
                // The Flutter notification is posted on the main thread before the result is
                // emitted.
                withContext(Dispatchers.Main) {
                    viewModel.roadBookOperationNotifyFlutterUseCase.notifyUpdate(it)
                }
            }
            .also {
                emit(it)
            }
            .onSuccess {
                // Caching happens only after emitting, so a failed request never overwrites the
                // cached copy.
                AppCacheDiskManager.getInstance().putRoadBookDetails(it, routeID)
            }
    }.flowOn(Dispatchers.Default)
        .collect { routeDetailV2 ->
            viewModel.isRequesting
                .postValue(false)
            routeDetailV2.onSuccess {
                viewModel.isSelf = it.summary.memberId == UserIdentity().userId
                viewModel.exerciseType = it.summary.exerciseType
                viewModel.segmentsStatus = it.summary.status
                viewModel._viewStates.value = viewModel._viewStates.value?.copy(
                    routeDetailV2 = it
                )
                viewModel.isLiked = viewModel._viewStates.value?.routeDetailV2?.isPraise ?: false
                viewModel.isCollectedState = viewModel._viewStates.value?.routeDetailV2?.isCollect ?: false
            }.onFailure { throwable ->
                if (throwable is HttpException) {
                    if (throwable.code() == 403) {
                        // 解析正常情况该返回的错误信息 比如提示文本
                        val body = throwable.response()?.errorBody()?.string()
                        val gson = Gson()
                        val commonResponse =
                            gson.fromJson(body, NewCommonResponse::class.java) ?: return@onFailure
                        val errorMsg = commonResponse.message

                        viewModel._errorState.value =
                            commonResponse


                        LogUtils.d("errorMsg------ $errorMsg")
                    } else {
                        (throwable as HttpException).printStackTrace()
                    }
                }
                if (throwable is UnknownHostException) {
                    viewModel.isNetworkError
                        .postValue(true)
                }
            }
        }
}
