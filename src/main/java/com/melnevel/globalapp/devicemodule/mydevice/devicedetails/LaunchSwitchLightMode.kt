/*
 * Plain () -> Unit callback that starts a SwitchLightModeAction for modeCardItem in the stored
 * scope, so a non-suspending listener such as a dialog confirm can trigger the suspending switch.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchSwitchLightMode(
    private val scope: CoroutineScope,
    private val lightModeCardHelper: LightModeCardHelper,
    val modeCardItem: LightModeCardItem
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = SwitchLightModeAction(lightModeCardHelper, modeCardItem))
    }
}
