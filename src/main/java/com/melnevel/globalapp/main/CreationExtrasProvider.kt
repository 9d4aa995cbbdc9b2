/*
 * Supplies view-model creation extras on demand: the caller's producer when one was given,
 * otherwise the activity's default extras at call time.
 */
package com.melnevel.globalapp.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider (
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
    ) : () -> CreationExtras{
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()?: activity.defaultViewModelCreationExtras
    }
}
