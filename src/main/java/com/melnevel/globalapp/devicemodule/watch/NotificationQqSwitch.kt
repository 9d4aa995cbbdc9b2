/*
 * Passes the toggle value to setQqSwitch; a receiver that is not a WatchMessageSetViewModel throws
 * when cast.
 */
package com.melnevel.globalapp.devicemodule.watch


internal class NotificationQqSwitch(
    private val receiver: Any
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ((receiver as WatchMessageSetViewModel).setQqSwitch(p1))
    }
}
