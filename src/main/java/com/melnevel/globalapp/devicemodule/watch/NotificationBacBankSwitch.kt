package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The owner class and name identify which view model setter this reference stands for.
 */
internal class NotificationBacBankSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setBacBankSwitch", "setBacBankSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * A non-WatchMessageSetViewModel receiver makes this cast throw ClassCastException when the
     * switch flips.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setBacBankSwitch(p1))
    }
}
