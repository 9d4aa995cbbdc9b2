package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and descriptor given to the superclass must match setMessengerSwitch exactly.
 */
internal class NotificationMessengerSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setMessengerSwitch", "setMessengerSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * Each call passes the new toggle state straight on, with no debouncing or filtering.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setMessengerSwitch(p1))
    }
}
