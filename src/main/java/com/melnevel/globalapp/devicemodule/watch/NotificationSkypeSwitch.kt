package com.melnevel.globalapp.devicemodule.watch

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Name and descriptor must stay in step with setSkypeSwitch if it is renamed.
 */
internal class NotificationSkypeSwitch(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, WatchMessageSetViewModel::class.java,
    "setSkypeSwitch", "setSkypeSwitch(Z)V", 0
), Function1<Boolean, Unit> {
    /**
     * The cast requires the bound receiver to be a WatchMessageSetViewModel at call time.
     */
    override fun invoke(p1: Boolean) {
        ((this.receiver as WatchMessageSetViewModel).setSkypeSwitch(p1))
    }
}
