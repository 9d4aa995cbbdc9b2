/*
 * Opens the component management screen for the current device, choosing the screen by the view
 * model's isBG2 flag each time it is invoked.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

internal class ThemeSettingOpenComponentManagement(
    private val activity: ThemeSettingActivity
) : () -> Unit {
    override fun invoke() {
        // BG2 devices have their own component management screen
        if (activity.viewModel.isBG2) {
            BGTwoComponentManagementActivity.start(activity)
        } else {
            ComponentManagementActivity.start(activity)
        }
    }
}
