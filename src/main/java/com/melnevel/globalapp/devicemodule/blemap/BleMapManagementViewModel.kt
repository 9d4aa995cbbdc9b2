/*
 * Backs a Compose map-management screen with observable state: the downloadable maps for the
 * chosen continent come from a network service, and the maps stored on a connected BLE device come
 * from its manager. Construction starts both loads. Deleting takes two calls: batchDelete hands
 * the current selection to deleteMapIds, then deleteMap sends it to the device, re-reads the
 * device list and clears the selection. isPlaceholder stays true while a remote fetch or a delete
 * is running.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.MapNew
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.DownloadingMapBean
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

class BleMapManagementViewModel : BaseViewModel() {

    var isPlaceholder by mutableStateOf(true)

    var areaType by mutableStateOf("asia")

    var areaList by mutableStateOf<List<MapDataBean>?>(null)

    var computerList by mutableStateOf<List<MapNew.map_list_message>?>(null)

    var deleteMapIds by mutableStateOf<List<MapNew.map_list_message>?>(null)

    var temporaryMapIds: SnapshotStateList<MapNew.map_list_message> = mutableStateListOf()

    val downloadingMapList = mutableStateListOf<DownloadingMapBean>()

    var isSearchNetworkError by mutableStateOf(false)

    var isNetworkError by mutableStateOf(false)

    var isSelectMode by mutableStateOf(false)

    /** 区域列表中展开的区域名称 */
    val downloadedIdList = mutableStateListOf<String>()

    /**
     * The contains check keeps each name at most once, so expanding twice still needs only one
     * fold to collapse it.
     */
    fun expandItem(bean: MapDataBean, name: String) {
        if (!downloadedIdList.contains(name)) downloadedIdList.add(name)
    }

    fun fold(name: String) {
        downloadedIdList.remove(name)
    }

    init {
        getRemoteList()
        loadComputerList()
    }

    private fun loadComputerList() {
        viewModelScope.launch {
            try {
                // Each list the flow emits replaces computerList. If there is no handler or
                // manager, nothing is read and the list keeps its previous value, which starts as
                // null.
                currBleManagerHandler?.manager?.readAllNavigationMapList()?.collect { list ->
                    LogUtils.e("Device Map List = $list")
                    computerList = list
                }
            } catch (e: Throwable) {
                // Reading the device map list failed; keep the current list.
            }
        }
    }

    fun getRemoteList() {
        viewModelScope.launch {
            isPlaceholder = true
            isNetworkError = false
            // The error flag is cleared before the request, so a retry after a failure starts
            // clean. isPlaceholder is reset after the try and catch, so it ends up false on both
            // success and failure.
            try {
                val service = newApiService
                // areaType is read when this call runs, so a caller that changes the continent
                // must call getRemoteList again.
                val mapListResponse = service.getMapInfoList(continent = areaType)
                areaList = mapListResponse.data
            } catch (e: Throwable) {
                isNetworkError = true
            }
            isPlaceholder = false
        }
    }

    fun batchDelete() {
        // This assigns the selection list object itself, not a copy of it.
        deleteMapIds = temporaryMapIds
    }

    fun deleteMap() {
        viewModelScope.launch {
            isPlaceholder = true
            var isSuccess = true
            try {
                // The device accepts at most 50 maps per delete command
                deleteMapIds?.chunked(50)?.forEach {
                    currBleManagerHandler?.manager?.deleteNavigationMap(it)?.await()
                }
            } catch (e: Throwable) {
                isSuccess = false
            }
            if (!isSuccess) {
                LogUtils.e("Delete device map failed")
            }
            // The device list is re-read after every attempt, so chunks already deleted disappear.
            try {
                currBleManagerHandler?.manager?.readAllNavigationMapList()?.collect { list ->
                    computerList = list
                }
            } catch (e: Throwable) {
                // Reading the device map list failed; keep the current list.
            }
            // Reached only after the re-read above ends or fails. The selection is cleared on failure
            // too.
            deleteMapIds = null
            isPlaceholder = false
        }
    }

    suspend fun downloadingMap(url: String): Response<ResponseBody>? {
        return try {
            // Any Exception is turned into a null result, so callers must treat null as a failed
            // download.
            newApiService.downloadFileByUrlSuspend(url)
        } catch (e: Exception) {
            null
        }
    }
}
