/*
 * Boolean callback that hands each checked state to setMicrosoftTeamsSwitch on the view model.
 */
package com.melnevel.globalapp.devicemodule.watch

class MicrosoftTeamsSwitchHandler(private val receiver: WatchMessageSetViewModel) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setMicrosoftTeamsSwitch(p1)
    }
}
