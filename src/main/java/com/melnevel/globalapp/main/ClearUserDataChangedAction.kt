/*
 * Clears the device user-data-changed value by posting null to it.
 */
package com.melnevel.globalapp.main

class ClearUserDataChangedAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.igpDeviceService?.deviceUserDataChangedLiveDate?.postValue(null)
    }
}
