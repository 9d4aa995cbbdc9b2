package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Owner, name and descriptor together identify the one bound setter this reference wraps.
 */
internal class NotificationTiktokSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setTiktokSwitch", "setTiktokSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * The boolean argument reaches setTiktokSwitch unchanged on every invocation.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setTiktokSwitch(p1))
    }
}
