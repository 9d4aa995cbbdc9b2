/*
 * Top-bar back action that closes the device details activity by finishing it.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

internal class DeviceDetailsTopBarBackAction(private val activity: DeviceDetailsActivity) : () -> Unit {
    override operator fun invoke() {
        activity.finish()
    }
}
