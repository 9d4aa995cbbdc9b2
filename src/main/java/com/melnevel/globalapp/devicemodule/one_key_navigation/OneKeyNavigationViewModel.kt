/*
 * Holds the saved-places state for a one-key navigation screen and keeps it in step with the
 * server. Add, edit and delete each run in viewModelScope and convert map coordinates with decrypt
 * before sending. On success, each one reloads through requestCommonLocationList, and on failure
 * it logs and toasts. The reload encrypts server coordinates for display, inserts empty home and
 * company entries, and moves the recent destination out of the common list.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddOrEditCommonLocationRequestBean
import com.melnevel.globalapp.core.CommonLocationResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.ktx.toastErrorMessage
import kotlinx.coroutines.launch

class OneKeyNavigationViewModel: BaseViewModel() {
    // 经过地图服务商加密处理过的常用位置列表
    var commonLocationList: List<CommonLocationResponse> by mutableStateOf(listOf())
    /**
     * Holds the TYPE_RECENT entry from the last successful reload, or null when the server
     * returned none.
     */
    var recentLocationState: CommonLocationResponse? by mutableStateOf(null)
    /**
     * Counts the placeholders too: a server list with only a home and two TYPE_LOCATION entries
     * gains a company placeholder, giving 4 and setting this to true.
     */
    var commonLocationFullState: Boolean by mutableStateOf(false) // 常用位置是否已满 4个上限
    /**
     * Unlike the fields above, this and selectLocationType are plain properties, so changing them
     * does not trigger recomposition.
     */
    var currEditLocation: CommonLocationResponse? = null
    var selectLocationType = TYPE_HOME

    fun addCommonLocation(mapInterface: MapViewAbstractLayer, type: Int?, address: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            runCatching {
                val decryptLocation = Location(latitude, longitude).decrypt(mapInterface)
                // A null data field is turned into an exception, so a request the server did not
                // fulfil ends in onFailure rather than onSuccess.
                NewApiService.getInstance().addCommonLocation(
                    AddOrEditCommonLocationRequestBean(
                        type = type ?: TYPE_LOCATION,
                        address = address,
                        latitude = decryptLocation.latitude,
                        longitude = decryptLocation.longitude
                    )
                ).data ?: throw Exception("添加常用位置失败")
            }.onSuccess {
                LogUtils.d("addCommonLocation success")
                // The list is refetched from the server rather than patched locally, suspending
                // inside the same coroutine.
                requestCommonLocationList(mapInterface)
            }.onFailure {
                LogUtils.e("addCommonLocation error = ${it.message}")
                it.toastErrorMessage()
            }
        }
    }

    fun deleteCommonLocation(mapInterface: MapViewAbstractLayer, location: CommonLocationResponse) {
        // An entry with no id, such as a placeholder built by addLocationIfMissing, returns here
        // without sending a request.
        val id = location.id ?: return
        viewModelScope.launch {
            runCatching {
                NewApiService.getInstance().deleteCommonLocation(id).data
                    ?: throw Exception("删除常用位置失败")
            }.onSuccess {
                LogUtils.d("deleteCommonLocation success")
                requestCommonLocationList(mapInterface)
            }.onFailure {
                LogUtils.e("deleteCommonLocation error = ${it.message}")
                it.toastErrorMessage()
            }
        }
    }

    fun editCommonLocation(
        mapInterface: MapViewAbstractLayer,
        location: CommonLocationResponse,
        address: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            runCatching {
                val decryptLocation = Location(latitude, longitude).decrypt(mapInterface)
                NewApiService.getInstance().editCommonLocation(
                    AddOrEditCommonLocationRequestBean(
                        location.id?.toLongOrNull(),
                        location.type,
                        address,
                        decryptLocation.latitude,
                        decryptLocation.longitude
                    )
                ).data ?: throw Exception("编辑常用位置失败")
            }.onSuccess {
                LogUtils.d("editCommonLocation success")
                requestCommonLocationList(mapInterface)
            }.onFailure {
                LogUtils.e("editCommonLocation error = ${it.message}")
                it.toastErrorMessage()
            }
        }
    }

    /**
     * 查询常用位置列表，并将其经纬度经地图加密后用于界面显示
     */
    suspend fun requestCommonLocationList(mapInterface: MapViewAbstractLayer) {
        runCatching {
            (NewApiService.getInstance().getCommonLocationList().data ?: throw Exception("获取常用位置列表失败"))
                .map {
                    // Missing coordinates become 0.0 before encryption, so an entry without a
                    // position still gets converted values.
                    val marsLocation = Location(it.latitude ?: 0.0, it.longitude ?: 0.0)
                    val encryptLocation = marsLocation.encrypt(mapInterface)
                    // 将加密后的经纬度作为gps显示到界面
                    it.copy(latitude = encryptLocation.latitude, longitude = encryptLocation.longitude)
                }
        }.onSuccess {
            LogUtils.d("requestCommonLocationList list = $it")
            val resultList = mutableListOf<CommonLocationResponse>()

            // Checks the server list, not resultList, so a placeholder is added only when the
            // server has no entry of that type.
            val hasHome = it.any { it.type == TYPE_HOME }
            val hasCompany = it.any { it.type == TYPE_COMPANY }

            if (!hasHome) {
                addLocationIfMissing(resultList, TYPE_HOME)
            }

            if (!hasCompany) {
                addLocationIfMissing(resultList, TYPE_COMPANY)
            }

            // Placeholders come first, then every server entry, including any TYPE_RECENT one.
            resultList += it

            if (resultList.size > 1) {
                // sortBy is stable, so entries that share a type, such as several TYPE_LOCATION
                // places, keep their server order.
                resultList.sortBy { it.type }
            }

            // The recent entry is taken from the raw server list, so it never appears in
            // commonLocationList.
            commonLocationList = resultList.filter { it.type != TYPE_RECENT }
            recentLocationState = it.find { it.type == TYPE_RECENT }
            commonLocationFullState = commonLocationList.size >= 4
        }.onFailure {
            LogUtils.e("requestCommonLocationList error = ${it.message}")
            it.toastErrorMessage()
        }
    }

    private fun addLocationIfMissing(list: MutableList<CommonLocationResponse>, type: Int) {
        // All fields except the type, passed second, are null.
        val commonLocation = CommonLocationResponse(null, type, null, null, null, null)
        list.add(commonLocation)
    }

    fun setSelectLocationType(type: Int, location: CommonLocationResponse? = null) {
        selectLocationType = type
        currEditLocation = location
    }

    companion object {
        /**
         * These values also set the display order, since the reloaded list is sorted by type.
         */
        const val TYPE_RECENT = 0 // 最近目的地
        const val TYPE_HOME = 1 // 家
        const val TYPE_COMPANY = 2 // 公司
        const val TYPE_LOCATION = 3 // 位置
    }
}
