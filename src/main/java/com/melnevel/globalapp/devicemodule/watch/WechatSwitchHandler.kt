/*
 * Boolean callback passing each checked state to setWechatSwitch on the view model.
 */
package com.melnevel.globalapp.devicemodule.watch

class WechatSwitchHandler(private val receiver: WatchMessageSetViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setWechatSwitch(p1)
    }
}
