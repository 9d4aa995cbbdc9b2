package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class InitViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A supplied extras producer wins; if it is absent or returns null, the activity's default
        // creation extras are used.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
