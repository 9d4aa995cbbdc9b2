/*
 * Supplies the device category list and the best-selling device list as observable state.
 * Construction starts two independent coroutines in viewModelScope. One shows the user's cached
 * category list, or a built-in default when there is none, then replaces it with the server list
 * and caches that. The other fills the best-seller list from the server. Categories are published
 * as a StateFlow, while the current category and the best sellers are Compose states. Failures are
 * only logged, so whatever value is already shown stays.
 */
package com.melnevel.globalapp.devicemodule.scan.model

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.BestSellBean
import com.melnevel.globalapp.core.DeviceCategoryBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DeviceCategoryViewModel : BaseViewModel() {

    /**
     * This is typed as read-only State but created by mutableStateOf, so the setter below casts it
     * back to MutableState to write. Compose readers recompose when it changes.
     */
    private var currentDeviceCategoryStore: State<DeviceCategoryBean?> = mutableStateOf(null);

    var currentDeviceCategoryState: DeviceCategoryBean?
        get() = currentDeviceCategoryStore.value
        set(value) {
            (currentDeviceCategoryStore as MutableState).value = value;
        }

    private var bestSellDevicesStore: State<List<BestSellBean>> = mutableStateOf(emptyList())

    var bestSellDevicesState: kotlin.collections.List<BestSellBean>
        get() = bestSellDevicesStore.value
        set(value) {
            (bestSellDevicesStore as MutableState).value = value;
        }


    /**
     * Kept private and mutable so only this ViewModel publishes lists. Observers see the public
     * read-only view below.
     */
    private val _deviceCategoryListState: MutableStateFlow<List<DeviceCategoryBean>> =
        MutableStateFlow(emptyList());

    val deviceCategoryListState: StateFlow<List<DeviceCategoryBean>> = _deviceCategoryListState;

    init {
        getDeviceCategoryList()

        getHotDeviceList();
    }

    /**
     * Fallback used only when no cached list exists. Labels come from string resources. The
     * wearable entry has searchKeys null and nests two children in subItem, while the other
     * entries hold comma-separated keys.
     */
    private fun getDefaultDeviceCategoryList(): List<DeviceCategoryBean> {

        val context: Application = Utils.getApp();

        return listOf<DeviceCategoryBean>(
            DeviceCategoryBean(
                image = "https://images.example/f3be1e6d-8f1b-43d9-ad51-ab9d7dd906f1",
                deviceName = context.getString(R.string.ride_products),
                deviceSeries = 0,
                searchKeys = "iGS,BSC,CAD,SPD",
                subItem = null
            ),
            DeviceCategoryBean(
                image = "https://images.example/cc948812-a775-4602-b742-953ff31ff5c0",
                deviceName = context.getString(R.string.wearable_products),
                deviceSeries = 0,
                searchKeys = null,
                subItem = mutableListOf(
                    DeviceCategoryBean(
                        image = "https://images.example/4a552fbf-723e-49eb-b4e2-f5be1d6812e7",
                        deviceName = context.getString(R.string.lw_serial),
                        deviceSeries = 1,
                        searchKeys = "LW",
                        subItem = null
                    ),
                    DeviceCategoryBean(
                        image = "https://images.example/fd64fe6b-212d-485c-8e37-63c5412b9ff0",
                        deviceName = context.getString(R.string.hr_serial),
                        deviceSeries = 0,
                        searchKeys = "Runner,HR60,HR40,HR70,HR50",
                        subItem = null
                    ),
                )
            ),
            DeviceCategoryBean(
                image = "https://images.example/45361ae3-d3e3-4cdc-866b-6363d38c1d2a",
                deviceName = context.getString(R.string.light_products),
                deviceSeries = 0,
                searchKeys = "SR30,TL30,VS1200",
                subItem = null
            ),
        )
    }

    private fun getDeviceCategoryList() {
        viewModelScope.launch {

            // The cache lookup runs inside runCatching, so an exception there also skips the
            // server request and goes to onFailure.
            runCatching {
                // 先显示缓存（没有缓存则用默认列表），再从服务器拉取
                LocalCacheManager.getInstance().getDeviceCategoryList(mUserIdentity.userId)?.let {
                    _deviceCategoryListState.value =
                        it;
                } ?: run {
                    _deviceCategoryListState.value = getDefaultDeviceCategoryList();
                }

                // The block's value is this response, which onSuccess receives as it.
                NewApiService.getInstance30().getDeviceCategoryListV2();
            }.onSuccess {
                LogUtils.d("getDeviceCategoryList success");
                // Overwrites the cached or default list, then saves it under the same userId so a
                // later load shows it first.
                _deviceCategoryListState.value = it.data
                LocalCacheManager.getInstance().saveDeviceCategoryList(it.data, mUserIdentity.userId)
            }.onFailure {
                // The list keeps whichever cached or default value was set before the failure.
                LogUtils.d("getDeviceCategoryList failure");
            }
        }
    }

    private fun getHotDeviceList() {
        viewModelScope.launch {

            runCatching {
                // Uses getInstance rather than the getInstance30 used for categories. Only the
                // data list is kept, and on failure the state stays at its empty default or
                // previous value.
                NewApiService.getInstance().getBestSellDevices().data;
            }.onSuccess {
                bestSellDevicesState = it;
            }.onFailure {
                LogUtils.d("getHotDeviceList failure");
            }
        }
    }
}
