/*
 * Wraps an add-device callback so it can be passed as a plain click function.
 */
package com.melnevel.globalapp.main.fragment.device

internal class AddDeviceClick(
    private val onAddDeviceClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onAddDeviceClick()
}
