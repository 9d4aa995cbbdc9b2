/*
 * Boolean callback that hands each checked state to setSnapchatSwitch on the view model.
 */
package com.melnevel.globalapp.devicemodule.watch

class SnapchatSwitchHandler(private val receiver: WatchMessageSetViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setSnapchatSwitch(p1)
    }
}
