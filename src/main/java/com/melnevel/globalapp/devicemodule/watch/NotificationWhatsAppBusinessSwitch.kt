package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor setWhatsAppBusinessSwitch(Z)V encodes a single boolean argument and a void
 * return.
 */
internal class NotificationWhatsAppBusinessSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setWhatsAppBusinessSwitch", "setWhatsAppBusinessSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * Forwards the switch value unchanged; true and false both reach the view model.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setWhatsAppBusinessSwitch(p1))
    }
}
