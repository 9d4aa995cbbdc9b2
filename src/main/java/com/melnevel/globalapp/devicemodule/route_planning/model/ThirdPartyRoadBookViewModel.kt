/*
 * Loads third-party platform routes a page at a time and imports them. getRoutesList appends into
 * the single list held by dataList, or clears it first on refresh. It then reassigns the list so
 * observers fire, and advances pageIndex only on success. syncRoutes reports failure through its
 * callback with a message and returns null.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.SyncRouteRequestBean
import com.melnevel.globalapp.core.ThirdPartyRouteInfo
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

/**
 * 第三方平台的路线列表（分页）与导入
 */
class ThirdPartyRoadBookViewModel : BaseViewModel() {

    /**
     * 列表适配器持有这个列表本身，刷新和加载更多都在原列表上修改
     */
    val dataList = MutableLiveData<MutableList<ThirdPartyRouteInfo>>(mutableListOf())

    /**
     * 首次请求返回前不显示空状态
     */
    var isGetData = false

    /**
     * True when the last page returned fewer than PAGE_SIZE items.
     */
    val isNoMoreData = MutableLiveData<Boolean>()

    /**
     * false after a successful load and true after a failed one; null until the first request
     * finishes.
     */
    val isError = MutableLiveData<Boolean?>()

    /**
     * 1-based page to request next.
     */
    private var pageIndex = 1

    suspend fun getRoutesList(type: String, isRefresh: Boolean) {
        if (isRefresh) pageIndex = 1
        runCatching {
            val response = NewApiService.getInstance().getThirdPartyRoutesList(type, pageIndex)
            // A non-2xx response is turned into an exception so that onFailure handles it; a body
            // without data counts as an empty page.
            if (!response.isSuccessful) throw Exception("getThirdPartyRoutesList code = ${response.code()}")
            response.body()?.data ?: emptyList()
        }.onSuccess {
            // The existing list is mutated in place so the adapter holding it sees the change;
            // reassigning value then notifies observers.
            val list = dataList.value ?: mutableListOf()
            if (isRefresh) list.clear()
            list.addAll(it)
            // Advances only on success, so a failed page is requested again on the next load.
            pageIndex++
            isGetData = true
            isError.value = false
            dataList.value = list
            // Example: with PAGE_SIZE 5, a page of 3 sets true and a page of 5 sets false.
            isNoMoreData.value = it.size < PAGE_SIZE
        }.onFailure {
            LogUtils.e("getThirdPartyRoutesList error = ${it.message}")
            // Failures leave dataList and pageIndex unchanged.
            isError.value = true
        }
    }

    /**
     * @return 导入是否成功；请求失败时先调用 [fail] 再返回 null
     */
    suspend fun syncRoutes(request: SyncRouteRequestBean, fail: (String) -> Unit): Boolean? {
        return try {
            val response = NewApiService.getInstance().syncRoute(request)
            if (response.isSuccessful) {
                // Returns null when the body or its data is missing; fail is not called in that
                // case.
                response.body()?.data
            } else {
                // 服务端的错误信息在错误体中
                val message = runCatching {
                    // A missing error body or JSON that won't parse gives null, and the generic
                    // network message is used instead.
                    Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java).message
                }.getOrNull()
                fail(message ?: Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions from the request itself also go through fail before null is returned.
            fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
            null
        }
    }

    companion object {
        // 与接口默认的每页条数一致
        private const val PAGE_SIZE = 5
    }
}
