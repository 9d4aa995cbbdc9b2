/*
 * Suspending block that passes the selected mode card and the PERIPHERAL_LIGHT_MODE at index in
 * light1ModelList to lightModeCardHelper.changeLightModeLevel.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.State

import com.melnevel.blelib.bean.PeripheralLight

import kotlinx.coroutines.CoroutineScope

internal class ChangeLightModeLevel(
    private val lightModeCardHelper: LightModeCardHelper,
    val light1ModelList: List<Pair<Boolean, PeripheralLight.PERIPHERAL_LIGHT_MODE>>,
    val index: Int,
    private val selectedModeItem: State<LightModeCardItem?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The State is read when the block runs, so it must hold an item then or !! throws; index
        // must lie inside light1ModelList, and the pair's Boolean is not used.
        lightModeCardHelper.changeLightModeLevel(
            selectedModeItem.value!!,
            light1ModelList[index].second
        )
    }
}
