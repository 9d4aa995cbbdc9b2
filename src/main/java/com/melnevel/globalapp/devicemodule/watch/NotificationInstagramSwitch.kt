package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the Boolean parameter of Function1 must agree with the setter descriptor.
 */
internal class NotificationInstagramSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setInstagramSwitch", "setInstagramSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * Passes the Instagram toggle value through unchanged to the bound view model.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setInstagramSwitch(p1))
    }
}
