/*
 * Supplies CreationExtras for view model creation, using the caller's producer first and the
 * activity's defaults when the producer is missing or returns null.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
