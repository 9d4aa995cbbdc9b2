/*
 * A no-argument callback that, on each invoke, starts a coroutine in the held scope to apply the
 * mode at the stored position to the selected item.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.State
import com.melnevel.blelib.bean.PeripheralLightApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a coroutine to change light mode level.
 */
internal class LaunchLightModeLevelChange(
    private val scope: CoroutineScope,
    private val lightModeCardHelper: LightModeCardHelper,
    private val light2ModelList: List<Pair<Boolean, PeripheralLightApp.blt_mode_sup>>,
    private val index: Int,
    private val selectedModeItemState: State<LightModeCardItem?>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Selection is read when the coroutine runs, not at invoke; a null there throws.
            val item = selectedModeItemState.value!!
            val second = light2ModelList[index].second
            lightModeCardHelper.changeLightModeLevel(item, second)
        }
    }
}
