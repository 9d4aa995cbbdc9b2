package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches the single Boolean that Function1 passes to invoke.
 */
internal class NotificationQqSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setQqSwitch", "setQqSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * The receiver is cast per call; a mismatched type throws ClassCastException here.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setQqSwitch(p1))
    }
}
