/*
 * Supplies CreationExtras for ViewModel creation, using the caller's producer when given and
 * otherwise the activity's default extras.
 */
package com.melnevel.globalapp.features.community.push

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
