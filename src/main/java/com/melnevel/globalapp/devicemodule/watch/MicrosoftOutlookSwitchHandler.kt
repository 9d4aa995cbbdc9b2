/*
 * Boolean callback that hands each checked state straight to setMicrosoftOutlookSwitch on the view
 * model.
 */
package com.melnevel.globalapp.devicemodule.watch

class MicrosoftOutlookSwitchHandler(private val receiver: WatchMessageSetViewModel) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setMicrosoftOutlookSwitch(p1)
    }
}
