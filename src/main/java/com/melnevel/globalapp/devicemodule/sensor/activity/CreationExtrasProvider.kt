/*
 * Supplies view-model creation extras by calling the given producer, or uses the activity's
 * default extras when no producer is given.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
