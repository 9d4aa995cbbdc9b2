/*
 * Supplies ViewModel creation extras from an optional producer, and falls back to the activity's
 * default extras when there is no producer or it returns null.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return if (extrasProducer != null) {
            // The Elvis fallback covers a producer that exists but yields null.
            extrasProducer.invoke() ?: activity.defaultViewModelCreationExtras
        } else {
            activity.defaultViewModelCreationExtras
        }
    }
}
