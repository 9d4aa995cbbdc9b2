/*
 * Supplies ViewModel creation extras on demand, preferring a caller-given producer over the
 * activity's defaults.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // With a null producer, the activity's default extras are returned on every call.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
