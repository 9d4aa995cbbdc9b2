package com.melnevel.globalapp.devicemodule.firmware_update

import kotlin.jvm.internal.Ref

internal class FirmwareProgressReporter(private val curProgress: Ref.IntRef, private val imp: (Int) -> Unit) :
    (Int) -> Unit {
    /**
     * Forwards p1 only when it differs from the last value; curProgress keeps that value.
     */
    override fun invoke(p1: Int) {
        if (curProgress.element != p1) {
            imp(p1)
        }
        curProgress.element = p1
    }
}
