/*
 * Passes the toggle value to setGoogleMapsSwitch; a receiver that is not a
 * WatchMessageSetViewModel throws when cast.
 */
package com.melnevel.globalapp.devicemodule.watch


internal class NotificationGoogleMapsSwitch(
    private val receiver: Any
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ((receiver as WatchMessageSetViewModel).setGoogleMapsSwitch(p1))
    }
}
