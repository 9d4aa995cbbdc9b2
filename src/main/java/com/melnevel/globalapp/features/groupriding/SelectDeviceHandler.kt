package com.melnevel.globalapp.features.groupriding

import com.melnevel.globalapp.features.onlinesports.model.SupportGroupRideDeviceModel

internal class SelectDeviceHandler(
    private val activity:  GroupRidingPreviewActivity
) : (SupportGroupRideDeviceModel) -> Unit {
    /**
     * This only records the pick. ConfirmSelectedDevice applies it through confirmSelectDevice.
     */
    override fun invoke(p1: SupportGroupRideDeviceModel) {
        activity.viewModel.selectDevice(p1)
    }
}
