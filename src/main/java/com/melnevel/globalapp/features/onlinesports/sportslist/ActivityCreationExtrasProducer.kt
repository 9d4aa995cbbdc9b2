/*
 * Supplies CreationExtras for activity-scoped ViewModels, preferring a caller-given producer and
 * otherwise the activity's default extras.
 */
package com.melnevel.globalapp.features.onlinesports.sportslist

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * The activity's extras are read on each call, not captured at construction.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
