package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor names setWhatsappSwitch with lowercase app, distinct from the WhatsAppBusiness
 * setter.
 */
internal class NotificationWhatsappSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setWhatsappSwitch", "setWhatsappSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * Sends the toggle state straight to the view model without keeping a copy.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setWhatsappSwitch(p1))
    }
}
