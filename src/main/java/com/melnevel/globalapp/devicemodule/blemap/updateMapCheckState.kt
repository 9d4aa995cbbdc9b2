/*
 * Sets a map child's checkbox to On when a temporary map entry's country name plus area code
 * equals the child's enCode, and to Off otherwise. An empty temporary list therefore yields Off.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import androidx.compose.ui.state.ToggleableState
import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean

internal fun updateMapCheckState(
    activity: BleMapManagementActivity,
    itemBean: MapDataChildrenBean,
    checkState: MutableState<ToggleableState>
) {
    val viewModel = activity.viewModel
    checkState.value =
        when {
            viewModel.temporaryMapIds.map {
                it.mapCountryName + IgsSdkUtil.getMapAreaCode(it.mapId)
            }.contains(itemBean.enCode) -> ToggleableState.On
            else -> ToggleableState.Off
        }
}
