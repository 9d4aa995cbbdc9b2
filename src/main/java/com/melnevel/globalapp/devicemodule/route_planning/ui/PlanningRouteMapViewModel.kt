/*
 * Loads one route's map details for the UI with a cache-then-network flow and publishes them as
 * LiveData state. getRouteDetail launches a coroutine in the view model scope, and its flow runs
 * on Dispatchers.Default. The flow emits the disk-cached details if there are any, then emits the
 * network result, and writes a successful network result back to that route's cache. The collector
 * turns each emitted Result into updates of the shared _viewStates: on success it replaces
 * routeDetailV2, and it sets errorMsg only for HTTP 403 bodies that parse to a message.
 * isRequesting is set to true only when there is no cache, and it is reset after every emission.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.RouteDetailsV2
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import retrofit2.HttpException

class PlanningRouteMapViewModel : BaseViewModel() {

    //用于驱动UI的数据状态
    private val _viewStates = MutableLiveData(PlanningRouteDetailViewModel.RouteDetailUiState())
    val viewStates: LiveData<PlanningRouteDetailViewModel.RouteDetailUiState> = _viewStates

    //获取详情地图数据
    fun getRouteDetail(routeID: Int) {

        viewModelScope.launch() {
            flow {
                //读取缓存，这里如果有缓存，就先不会显示转圈动画了。
                val routeDetailsCache =
                    AppCacheDiskManager.getInstance().getRoadBookDetails(routeID).getOrNull()
                // A cache hit is emitted first, so the collector may run twice: once with the
                // cached details and once with the network result.
                if (routeDetailsCache != null) {
                    emit(Result.success(routeDetailsCache))
                } else {//没有缓存才显示
                    isRequesting.postValue(true)
                }

                //网络请求数据
                val routeDetailsHttp = runCatching {
                    // runCatching turns HTTP and other failures into a failed Result instead of
                    // cancelling the flow, so a failure still reaches the collector.
                    NewApiService.getInstance30().requestRouteDetailsV2(routeID).data
                }
                emit(routeDetailsHttp)
                // 保存网络获取的数据到磁盘缓存
                routeDetailsHttp.onSuccess { routeDetailsResponse ->
                    AppCacheDiskManager.getInstance().putRoadBookDetails(
                        routeDetailsResponse, routeID//每条路线缓存区分开
                    )
                }
            }//flow on 控制上游在哪个线程执行，这里配合以下collect
                .flowOn(Dispatchers.Default)
                .collect { result: Result<RouteDetailsV2> ->
                    isRequesting.postValue(false)

                    val response = result.getOrNull()
                    if (result.isSuccess) {
                        // Only a success replaces routeDetailV2, so a failed network call after a
                        // cache hit leaves the cached details on screen.
                        _viewStates.value = _viewStates.value?.copy(routeDetailV2 = response)
                    }
                    result.run {
                        exceptionOrNull()?.let {
                            if (it is HttpException) {
                                // 处理HTTP错误
                                val code = it.code()
                                if (code == 403) {
                                    val gson = Gson()
                                    val errorBody = it.response()?.errorBody()?.string()
                                    // If Gson returns null for the error body, return@let leaves
                                    // the state untouched.
                                    val errorMessage = (gson.fromJson(
                                        errorBody, NewCommonResponse::class.java
                                    ) ?: return@let).message
                                    LogUtils.d(
                                        "errorMsg------ ${errorMessage}"
                                    )
                                    _viewStates.value =
                                        _viewStates.value?.copy(
                                            errorMsg = errorMessage
                                        )
                                } else {
                                    // Non-403 HTTP errors are only printed, and exceptions that
                                    // are not HttpException are dropped without any state change.
                                    it.printStackTrace()
                                }
                            }
                        }
                    }
                }
        }
    }


}
