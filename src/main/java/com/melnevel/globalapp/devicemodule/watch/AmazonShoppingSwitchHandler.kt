/*
 * Boolean callback that hands each checked state to setAmazonShoppingSwitch on the view model.
 */
package com.melnevel.globalapp.devicemodule.watch

class AmazonShoppingSwitchHandler(private val receiver: WatchMessageSetViewModel) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setAmazonShoppingSwitch(p1)
    }
}
