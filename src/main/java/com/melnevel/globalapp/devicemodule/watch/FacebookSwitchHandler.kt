/*
 * Boolean callback that hands each checked state to setFacebookSwitch on the view model.
 */
package com.melnevel.globalapp.devicemodule.watch

class FacebookSwitchHandler(private val receiver: WatchMessageSetViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setFacebookSwitch(p1)
    }
}
