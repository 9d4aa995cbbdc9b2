package com.melnevel.globalapp.devicemodule.blemap

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    /**
     * A supplied producer is called on every invoke, and its result replaces the activity defaults
     * entirely rather than adding to them.
     */
    override fun invoke(): CreationExtras {
        // Prefer the supplied extras, fall back to the activity's defaults
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
