/*
 * Keeps the group track screen's Compose state and works through the current BLE manager handler.
 * On creation it loads the group's track data into the handler and the share address into
 * mGroupDetail. Refresh repeats that same request, and stopping is passed on to the handler.
 */
package com.melnevel.globalapp.grouptrack

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.GroupTrackResponseBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * 组队跟踪：成员位置由设备连接的 BLE 处理器定时更新，这里可手动刷新、退出
 */
class GroupTrackViewModel : BaseViewModel() {

    /**
     * 地图上选中的成员，显示其信息卡
     */
    var mLastSelectedMarker: GroupTrackResponseBean? by mutableStateOf(null)

    /**
     * 小组的分享地址，分享对话框显示它的二维码
     */
    var mGroupDetail: String? by mutableStateOf(null)

    init {
        requestGroupInformation()
    }

    /**
     * 拉取小组成员的最新位置，并取得分享地址
     */
    fun requestGroupInformation() {
        val groupID = LocalCacheManager.getInstance().groupID
        // With no stored group id nothing is requested, and mGroupDetail stays null.
        if (groupID.isBlank()) return
        viewModelScope.launch {
            runCatching {
                val apiService = NewApiService.create()
                // If the handler is null, the fetched track data is dropped. If this call throws,
                // the share address is not requested, and the failure is only logged.
                currBleManagerHandler?.groupTrackInformation = apiService.fetchGroupTrack(groupID).data
                mGroupDetail = apiService.getGroupTrackShareUrl(groupID).data
            }.onFailure {
                LogUtils.e("requestGroupInformation error = ${it.message}")
            }
        }
    }

    /**
     * 退出组队跟踪
     */
    fun requestStopNavigation() {
        currBleManagerHandler?.cancelGroupTrack()
    }
}
