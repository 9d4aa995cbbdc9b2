package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor (Z)V fixes one boolean parameter and a void return for the setter.
 */
internal class NotificationGoogleMapsSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setGoogleMapsSwitch", "setGoogleMapsSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * Casting happens at invoke, so the receiver type is not checked when this is built.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setGoogleMapsSwitch(p1))
    }
}
