package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor setTelegramMessengerSwitch(Z)V declares one boolean parameter and no return
 * value.
 */
internal class NotificationTelegramMessengerSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setTelegramMessengerSwitch", "setTelegramMessengerSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * Forwards each toggle unchanged; the receiver must be a WatchMessageSetViewModel for the
     * cast.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setTelegramMessengerSwitch(p1))
    }
}
