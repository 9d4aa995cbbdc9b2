package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The flags value 0 and arity 1 describe a one-argument bound setter reference.
 */
internal class NotificationLineSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setLineSwitch", "setLineSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * Passes the new Line toggle state through; the view model decides what follows.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setLineSwitch(p1))
    }
}
