/*
 * A callback whose invoke starts a coroutine that in turn starts a second one in the same scope to
 * apply the stored position's mode to the selected item.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.runtime.State
import com.melnevel.blelib.bean.PeripheralLightApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches nested coroutines to change light mode level.
 */
internal class LaunchNestedLightModeLevelChange(
    private val scope: CoroutineScope,
    private val lightModeCardHelper: LightModeCardHelper,
    private val light2ModelList: List<Pair<Boolean, PeripheralLightApp.blt_mode_sup>>,
    private val index: Int,
    private val selectedModeItemState: State<LightModeCardItem?>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Uses the held scope, so this coroutine is the outer one's sibling, not its child.
            scope.launch {
                val item = selectedModeItemState.value!!
                val second = light2ModelList[index].second
                lightModeCardHelper.changeLightModeLevel(item, second)
            }
        }
    }
}
