package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and descriptor (Z)V describe one boolean parameter and no return value.
 */
internal class NotificationLinkedInSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setLinkedInSwitch", "setLinkedInSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * The receiver must be a WatchMessageSetViewModel, or this cast throws ClassCastException.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setLinkedInSwitch(p1))
    }
}
