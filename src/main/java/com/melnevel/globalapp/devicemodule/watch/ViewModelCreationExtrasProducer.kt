/*
 * Returns the supplied producer's extras, falling back to the activity's default creation extras
 * when the producer is null or yields null.
 */
package com.melnevel.globalapp.devicemodule.watch

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
