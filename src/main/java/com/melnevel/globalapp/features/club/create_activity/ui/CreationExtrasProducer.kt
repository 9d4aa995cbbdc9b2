package com.melnevel.globalapp.features.club.create_activity.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the given extras producer when present, otherwise the activity's default extras
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val result = extrasProducer?.let { producer ->
            producer()
        }
        // result is null only when no extras producer was given.
        return result ?: activity.defaultViewModelCreationExtras
    }
}
