package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.state.ToggleableState

import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新地图项的选中状态。
 *
 * 此函数是一个挂起函数，在 IO 调度器上为当前的[BleMapManagementActivity]更新地图项的选中状态。
 *
 * @param isHasChildren 指示地图项是否包含子地图的布尔值。
 * @param childMapList 子地图项的列表。
 * @param itemBean 地图项的数据类。
 * @param checkState 地图项当前的选中状态。
 */
suspend fun BleMapManagementActivity.updateMapItemCheckState(
    isHasChildren: Boolean,
    childMapList: List<MapDataChildrenBean>,
    itemBean: MapDataBean,
    checkState: MutableState<ToggleableState>,
) {
    // Runs the check-state update on the IO dispatcher. The caller suspends until that work
    // finishes, so its own thread is not blocked, and it resumes only after the check state has
    // been updated.
    withContext(Dispatchers.IO) {
        updateMapItemCheckState(
            isHasChildren = isHasChildren,
            childMapList = childMapList,
            activity = this@updateMapItemCheckState,
            itemBean = itemBean,
            state = checkState
        )
    }
}
