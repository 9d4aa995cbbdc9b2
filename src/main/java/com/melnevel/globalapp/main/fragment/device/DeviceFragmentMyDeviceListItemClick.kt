/*
 * Click handler that opens DeviceDetailsActivity for the scanned device's address.
 */
package com.melnevel.globalapp.main.fragment.device

import com.melnevel.globalapp.devicemodule.mydevice.devicedetails.DeviceDetailsActivity
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice

/**
 * 跳转设备详情
 */
class DeviceFragmentMyDeviceListItemClick(
    private val deviceInfo: ScannedDevice?,
    private val fragment: DeviceFragment
) : () -> Unit {
    override fun invoke() {
        // A null device or null address does nothing; otherwise the fragment must be attached,
        // since requireActivity is called.
        deviceInfo?.address?.let { address ->
            DeviceDetailsActivity.start(fragment.requireActivity(), address)
        }
    }

}
