/*
 * Supplies CreationExtras for view model creation. It uses the optional producer when one is given
 * and otherwise falls back to the activity's defaults.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The activity default is used when there is no producer or when the producer returns
        // null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
