/*
 * Boolean callback that hands each checked state to setDiscordSwitch on the view model.
 */
package com.melnevel.globalapp.devicemodule.watch

class DiscordSwitchHandler(private val receiver: WatchMessageSetViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setDiscordSwitch(p1)
    }
}
