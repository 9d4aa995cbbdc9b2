package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor must keep the exact case of setKaKaoSwitch, since names are case-sensitive.
 */
internal class NotificationKaKaoSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setKaKaoSwitch", "setKaKaoSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * Forwards the boolean unchanged, so repeated equal values each trigger the setter.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setKaKaoSwitch(p1))
    }
}
