/*
 * Function object that restarts scanning through the activity's view model.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

class DeviceScanRescanAction(private val activity: DeviceScanActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.scan()
    }

}
