package com.melnevel.globalapp.devicemodule.firmware_update

import kotlin.jvm.internal.Ref

internal class FirmwareProgressReporter(private val curProgress: Ref.IntRef, private val onProgress: (Int) -> Unit) :
    (Int) -> Unit {
    /**
     * Forwards progress only when it differs from the last value; curProgress keeps that value.
     */
    override fun invoke(progress: Int) {
        if (curProgress.element != progress) {
            onProgress(progress)
        }
        curProgress.element = progress
    }
}
