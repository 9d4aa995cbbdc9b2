/*
 * Passes a switch's new state straight to the view model's all-apps setting.
 */
package com.melnevel.globalapp.devicemodule.notification

internal class AllAppsToggle(
    private val viewModel: SmartNotificationsViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(
        isOn: Boolean,
    ) {
        viewModel.setAllApps(isOn)
    }
}
