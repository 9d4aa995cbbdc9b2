/*
 * Decides on the IO dispatcher whether a map entry shows as updatable, by comparing the listed
 * version of the entry or its children with the version code IgsSdkUtil reports for the matching
 * device map. The Boolean state becomes true at the first newer version and false otherwise. In
 * the My Map tab every child is compared; elsewhere only children the device holds are compared.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.MutableState

import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.devicemodule.bean.MapDataBean
import com.melnevel.globalapp.devicemodule.bean.MapDataChildrenBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 suspend fun updateMapItemUpdatable(
    isInMyMapTab: Boolean,
    isHasChildren: Boolean,
    childMapList: List<MapDataChildrenBean>,
    activity: BleMapManagementActivity,
    itemBean: MapDataBean,
    state: MutableState<Boolean>
) {

    // The state is written from this background context, not from the main thread.
    withContext(Dispatchers.IO) {
        val viewModel = activity.viewModel

        val computerId = viewModel.computerList

        if (isInMyMapTab) {
            if (isHasChildren) {
                childMapList.forEach { childBean ->
                    var no = Integer.parseInt(childBean.mapVersion)
                    var computerMap = computerId?.find { it.mapCountryName + IgsSdkUtil.getMapAreaCode(it.mapId) == childBean.enCode }

                    // With no matching device map, mapId 0 is queried, so the child is compared
                    // against whatever version code IgsSdkUtil returns for 0.
                    var mapId = 0
                    if (computerMap != null) {
                        mapId = computerMap.mapId
                    }

                    var deviceVersion = IgsSdkUtil.getMapVersionCode(mapId)

                    if (no > deviceVersion) {
                        state.value = true
                        // Leaves the whole block at the first newer child, which skips the final
                        // false.
                        return@withContext
                    }
                }
            } else {
                // The !! throws if computerList is null or if no device map's country name occurs
                // in the enCode.
                var computerMap = computerId?.find { itemBean.enCode.contains(it.mapCountryName) }!!

                if (IgsSdkUtil.getMapVersionCode(computerMap.mapId) < Integer.parseInt(itemBean.mapVersion)) {
                    state.value = true
                    return@withContext
                }
            }
        } else {
            if (isHasChildren) {
                // Only children whose code exists on the device are compared here, so maps the
                // device lacks never raise the flag.
                var mapCodeList = computerId?.map { it.mapCountryName + IgsSdkUtil.getMapAreaCode(it.mapId) }
                childMapList.filter { mapCodeList?.contains(it.enCode) == true }.forEach { childBean ->
                    var no = Integer.parseInt(childBean.mapVersion)
                    var computerMap = computerId?.find { it.mapCountryName + IgsSdkUtil.getMapAreaCode(it.mapId) == childBean.enCode }

                    var mapId = 0
                    if (computerMap != null) {
                        mapId = computerMap.mapId
                    }

                    var deviceVersion = IgsSdkUtil.getMapVersionCode(mapId)

                    if (no > deviceVersion) {
                        state.value = true
                        return@withContext
                    }
                }
            } else {
                // Without a matching device map, the entry stays not updatable.
                var computerMap = computerId?.find { itemBean.enCode.contains(it.mapCountryName) }
                if (computerMap != null && IgsSdkUtil.getMapVersionCode(computerMap.mapId) < Integer.parseInt(itemBean.mapVersion)) {
                    state.value = true
                    return@withContext
                }
            }
        }

        state.value = false
    }
}
