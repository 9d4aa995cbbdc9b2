/*
 * Suspending block that switches to modeCardItem with true as the second argument;
 * LaunchSwitchLightMode runs it once a disabled mode's activation is confirmed.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import kotlinx.coroutines.CoroutineScope

internal class SwitchLightModeAction(
    private val lightModeCardHelper: LightModeCardHelper,
    val modeCardItem: LightModeCardItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lightModeCardHelper.switchLightMode(modeCardItem, true)
    }
}
