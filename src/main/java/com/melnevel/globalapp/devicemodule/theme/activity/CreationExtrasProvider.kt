/*
 * Supplies CreationExtras for view model creation, calling the given producer when present and
 * otherwise falling back to the activity's default extras.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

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
