package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and descriptor must match setGmailSwitch exactly for this reference to describe it.
 */
internal class NotificationGmailSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setGmailSwitch", "setGmailSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * A receiver of any other type makes this cast throw when the switch changes.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setGmailSwitch(p1))
    }
}
