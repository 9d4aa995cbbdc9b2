/*
 * Supplies creation extras for a view model lookup, preferring the given producer and falling back
 * to the activity's defaults when the producer is absent or returns null.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
