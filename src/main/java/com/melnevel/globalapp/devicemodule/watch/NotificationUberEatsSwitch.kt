package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 here must agree with Function1, since it takes exactly one Boolean.
 */
internal class NotificationUberEatsSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setUberEatsSwitch", "setUberEatsSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * The receiver is cast on every invoke, so a wrong type fails here, not at construction.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setUberEatsSwitch(p1))
    }
}
