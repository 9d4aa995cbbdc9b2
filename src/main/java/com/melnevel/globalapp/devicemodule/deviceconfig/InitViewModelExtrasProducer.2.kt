package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class InitViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) :
    () ->
    CreationExtras {
    override fun invoke(): CreationExtras {
        // The given producer wins. If it is absent or returns null, the activity's default extras
        // are used.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
