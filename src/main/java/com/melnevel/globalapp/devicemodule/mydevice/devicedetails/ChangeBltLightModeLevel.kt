/*
 * Suspending block that passes the selected mode card and the blt_mode_sup at index in
 * light2ModelList to lightModeCardHelper.changeLightModeLevel.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.State

import com.melnevel.blelib.bean.PeripheralLightApp

import kotlinx.coroutines.CoroutineScope

internal class ChangeBltLightModeLevel(
    private val lightModeCardHelper: LightModeCardHelper,
    val light2ModelList: List<Pair<Boolean, PeripheralLightApp.blt_mode_sup>>,
    val index: Int,
    private val selectedModeItem: State<LightModeCardItem?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The State is read when the block runs, not when it is built, so it must hold an item
        // then or !! throws; the pair's Boolean is not used.
        lightModeCardHelper.changeLightModeLevel(
            selectedModeItem.value!!,
            light2ModelList[index].second
        )
    }
}
