/*
 * Applies the level of the mode at a fixed list position to the currently selected card item when
 * a suspending caller invokes run.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.State
import com.melnevel.blelib.bean.PeripheralLightApp

/**
 * Coroutine helper to change light mode level.
 */
internal class ChangeLightModeLevelCoroutine(
    private val lightModeCardHelper: LightModeCardHelper,
    private val light2ModelList: List<Pair<Boolean, PeripheralLightApp.blt_mode_sup>>,
    private val index: Int,
    private val selectedModeItemState: State<LightModeCardItem?>
) {
    suspend fun run() {
        // Read at call time; run requires a selection and throws on null.
        val item = selectedModeItemState.value!!
        val second = light2ModelList[index].second
        lightModeCardHelper.changeLightModeLevel(item, second)
    }
}
