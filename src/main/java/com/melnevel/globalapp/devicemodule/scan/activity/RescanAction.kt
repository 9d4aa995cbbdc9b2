/*
 * Wraps starting a fresh scan through the activity's view model as a no-argument callback.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

private class RescanAction(
    private val activity: DeviceScanActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.scan()
    }
}
