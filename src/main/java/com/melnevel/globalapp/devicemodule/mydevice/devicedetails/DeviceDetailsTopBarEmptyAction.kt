/*
 * Stateless top-bar action that does nothing, for slots that need a callback.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

internal object DeviceDetailsTopBarEmptyAction : () -> Unit {
    override operator fun invoke() {
    }
}
