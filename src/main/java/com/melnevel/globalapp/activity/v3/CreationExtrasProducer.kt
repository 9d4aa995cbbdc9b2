package com.melnevel.globalapp.activity.v3

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the given extras producer if it yields a value, otherwise the activity's default extras.
class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)? = null,private val activity: ComponentActivity): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer returns non-null, so the fallback applies only when no producer was passed.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
