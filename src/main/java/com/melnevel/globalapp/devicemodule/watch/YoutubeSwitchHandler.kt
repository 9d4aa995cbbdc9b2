/*
 * Boolean callback that hands each checked state to setYoutubeSwitch on the view model.
 */
package com.melnevel.globalapp.devicemodule.watch

class YoutubeSwitchHandler(private val receiver: WatchMessageSetViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setYoutubeSwitch(p1)
    }
}
