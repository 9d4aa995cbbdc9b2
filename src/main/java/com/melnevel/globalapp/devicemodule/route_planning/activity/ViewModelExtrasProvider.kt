package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the CreationExtras for the ViewModel, falling back to the activity's defaults.
 */
class ViewModelExtrasProvider(
    // May be null; then the activity's default extras are used.
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // This is null only when no producer was given. A given producer's result is always
        // returned, never merged with the defaults.
        val extrasProducerValue = extrasProducer?.invoke()
        if (extrasProducerValue != null) {
            return extrasProducerValue
        }
        return activity.defaultViewModelCreationExtras
    }
}
