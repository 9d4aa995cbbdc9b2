/*
 * Supplies view-model creation extras, using the wrapped producer's result when present and
 * otherwise the activity's default extras.
 */
package com.melnevel.globalapp.devicemodule.sync.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class DeviceSyncCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val componentActivity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // A null producer and a producer returning null both fall back to the default.
        return extras ?: componentActivity.defaultViewModelCreationExtras
    }
}
