/*
 * Binds one device to a selection callback, giving a row a no-argument click handler that reports
 * that device.
 */
package com.melnevel.globalapp.features.groupriding

import com.melnevel.globalapp.features.onlinesports.model.SupportGroupRideDeviceModel

internal class DeviceSelectAction(
    private val onSelected: (SupportGroupRideDeviceModel) -> Unit,
    private val item: SupportGroupRideDeviceModel,
) : () -> Unit {
    override fun invoke() = onSelected(item)
}
