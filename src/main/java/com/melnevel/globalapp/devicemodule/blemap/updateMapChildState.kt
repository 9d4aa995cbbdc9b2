/*
 * Chooses a map child row's state by matching its enCode against computerList entries, each keyed
 * by country name plus area code. It then compares the matched map's version code with the child's
 * mapVersion to decide whether an update is available.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState
import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean

internal fun updateMapChildState(
    activity: BleMapManagementActivity,
    itemBean: MapDataChildrenBean,
    isInMyMapTab: Boolean,
    mapState: MutableState<MapItemState>
) {
    val viewModel = activity.viewModel
    val currentMap = viewModel.computerList?.find {
        itemBean.enCode == it.mapCountryName + IgsSdkUtil.getMapAreaCode(it.mapId)
    }
    // When no entry matches, the id falls back to 0, and the version comparison still runs on that
    // id.
    val currentMapId = currentMap?.mapId ?: 0
    val canUpdate = IgsSdkUtil.getMapVersionCode(currentMapId) < itemBean.mapVersion.toInt()
    when {
        // In the My Map tab the row is treated as already present, so only Updatable or Downloaded
        // can result.
        isInMyMapTab -> {
            mapState.value =
                if (canUpdate) {
                    // 下载的资源可更新
                    MapItemState.Updatable
                } else {
                    // 已下载的资源
                    MapItemState.Downloaded
                }
        }

        else -> {
            mapState.value =
                if (
                    viewModel.computerList?.map {
                        it.mapCountryName + IgsSdkUtil.getMapAreaCode(it.mapId)
                    }?.contains(itemBean.enCode) == true
                ) {
                    if (canUpdate) {
                        MapItemState.Updatable
                    } else {
                        MapItemState.Downloaded
                    }
                } else {
                    MapItemState.Downloadable
                }
        }
    }
}
