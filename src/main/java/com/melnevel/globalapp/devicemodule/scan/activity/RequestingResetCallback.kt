/*
 * Callback that clears the view model's requesting flag and ignores the Boolean it receives.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

internal class RequestingResetCallback(
    private val activity: DeviceScanActivity,
) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        activity.viewModel.isRequesting.postValue(false)
    }
}
