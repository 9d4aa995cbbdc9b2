/*
 * Boolean callback that hands each checked state to setMessageSwitch on the view model.
 */
package com.melnevel.globalapp.devicemodule.watch

class MessageSwitchHandler(private val receiver: WatchMessageSetViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setMessageSwitch(p1)
    }
}
