/*
 * Forwards a tapped group-ride device to the activity's view model as the current selection, with
 * no checks of its own.
 */
package com.melnevel.globalapp.features.groupriding

import com.melnevel.globalapp.features.onlinesports.model.SupportGroupRideDeviceModel

internal class SelectDeviceHandler(
    private val activity:  GroupRidingPreviewActivity
) : (SupportGroupRideDeviceModel) -> Unit {
    override fun invoke(device: SupportGroupRideDeviceModel) {
        activity.viewModel.selectDevice(device)
    }
}
