/*
 * Device-selection callback that ignores the device, for callers that need a handler but no
 * reaction.
 */
package com.melnevel.globalapp.features.groupriding

import com.melnevel.globalapp.features.onlinesports.model.SupportGroupRideDeviceModel

internal object NoOpDeviceSelected : (SupportGroupRideDeviceModel) -> Unit {
    override fun invoke(it: SupportGroupRideDeviceModel) = Unit
}
