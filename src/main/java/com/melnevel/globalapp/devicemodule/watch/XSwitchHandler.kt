/*
 * Boolean callback passing each checked state to setXSwitch on the view model.
 */
package com.melnevel.globalapp.devicemodule.watch

class XSwitchHandler(private val receiver: WatchMessageSetViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setXSwitch(p1)
    }
}
