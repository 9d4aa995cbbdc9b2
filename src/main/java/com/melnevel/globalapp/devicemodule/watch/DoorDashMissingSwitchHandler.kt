/*
 * Boolean callback that hands each checked state to setDoorDashMissingSwitch on the view model.
 */
package com.melnevel.globalapp.devicemodule.watch

class DoorDashMissingSwitchHandler(private val receiver: WatchMessageSetViewModel) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setDoorDashMissingSwitch(p1)
    }
}
