/*
 * Supplies ViewModel creation extras, falling back to the activity's defaults when no producer is
 * given or the producer returns null.
 */
package com.melnevel.globalapp.features.club.detaliclub

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
