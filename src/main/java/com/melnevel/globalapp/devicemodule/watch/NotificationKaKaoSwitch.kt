/*
 * Passes the toggle value to setKaKaoSwitch; a receiver that is not a WatchMessageSetViewModel
 * throws when cast.
 */
package com.melnevel.globalapp.devicemodule.watch


internal class NotificationKaKaoSwitch(
    private val receiver: Any
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ((receiver as WatchMessageSetViewModel).setKaKaoSwitch(p1))
    }
}
