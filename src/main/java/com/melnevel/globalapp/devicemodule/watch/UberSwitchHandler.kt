/*
 * Boolean callback passing each checked state to setUberSwitch on the view model.
 */
package com.melnevel.globalapp.devicemodule.watch

class UberSwitchHandler(private val receiver: WatchMessageSetViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setUberSwitch(p1)
    }
}
