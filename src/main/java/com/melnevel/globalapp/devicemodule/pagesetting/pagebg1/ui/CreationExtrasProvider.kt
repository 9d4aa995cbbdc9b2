/*
 * Supplies the CreationExtras for building a view model, preferring a caller-given producer and
 * otherwise using the activity's defaults.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback applies only when no producer was given.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
