/*
 * Sets a map entry's tri-state checkbox from the view model's temporary map selection. Entries
 * with children compare every child against the selection, and entries without children need only
 * one match.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.state.ToggleableState

import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean

fun updateMapItemCheckState(
    isHasChildren: Boolean,
    childMapList: List<MapDataChildrenBean>,
    activity: BleMapManagementActivity,
    itemBean: MapDataBean,
    state: MutableState<androidx.compose.ui.state.ToggleableState>
) {
    val viewModel = activity.viewModel

    var temporaryMapIds = viewModel.temporaryMapIds

    var toggleableState = androidx.compose.ui.state.ToggleableState.Off
    if (isHasChildren) {
        var childCodeList = childMapList.map { it.enCode }
        // Selected maps are keyed as country name plus area code, which is the same form as a
        // child's enCode.
        var temporaryCodeList = temporaryMapIds.map { it.mapCountryName + IgsSdkUtil.getMapAreaCode(it.mapId) }
        // An empty child list counts as fully selected, since all() is true when there are no
        // elements.
        toggleableState = if (childCodeList.all { temporaryCodeList.contains(it) }) {
            androidx.compose.ui.state.ToggleableState.On
        } else if (childCodeList.none { temporaryCodeList.contains(it) }) {
            androidx.compose.ui.state.ToggleableState.Off
        } else {
            // 部分子级选中：不确定状态
            androidx.compose.ui.state.ToggleableState.Indeterminate
        }
    } else {
        // This is a substring match: any selected map whose country name appears inside the
        // entry's enCode turns the entry On.
        var filterList = temporaryMapIds.filter { itemBean.enCode.contains(it.mapCountryName) }
        if (filterList.isNotEmpty()) {
            toggleableState = androidx.compose.ui.state.ToggleableState.On
        }
    }

    state.value = toggleableState
}

/**
 * Factory for a fresh per-item checkbox state that starts Off.
 */
val MapItemCheckState = { mutableStateOf(ToggleableState.Off) }
