/*
 * A zero-argument function object that supplies CreationExtras for building view models and can be
 * passed wherever a () -> CreationExtras is expected.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Uses the producer's extras when present, otherwise the activity's defaults.
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * A null producer and a producer that returns null both fall through to the activity's
     * defaults.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
