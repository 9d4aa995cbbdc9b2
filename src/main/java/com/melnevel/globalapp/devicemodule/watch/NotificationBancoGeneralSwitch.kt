package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The JVM descriptor (Z)V means setBancoGeneralSwitch takes one boolean and returns nothing.
 */
internal class NotificationBancoGeneralSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setBancoGeneralSwitch", "setBancoGeneralSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * Every switch change is forwarded as-is; no state is kept in this object.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setBancoGeneralSwitch(p1))
    }
}
