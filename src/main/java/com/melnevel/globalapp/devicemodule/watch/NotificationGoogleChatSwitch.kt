package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver type is checked only when invoked, not when this reference is built.
 */
internal class NotificationGoogleChatSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setGoogleChatSwitch", "setGoogleChatSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * The toggle value goes directly to setGoogleChatSwitch on the bound view model.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setGoogleChatSwitch(p1))
    }
}
