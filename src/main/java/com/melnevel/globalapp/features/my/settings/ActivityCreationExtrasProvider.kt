/*
 * Lazily yields ViewModel creation extras for an activity.
 */
package com.melnevel.globalapp.features.my.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback to the activity's defaults applies only when no producer was passed,
        // because invoke itself returns non-null extras.
        return extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras
    }
}
