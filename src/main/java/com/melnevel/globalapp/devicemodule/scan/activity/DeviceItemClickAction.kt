/*
 * Adapts a click lambda into a reusable no-argument action.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

class DeviceItemClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
