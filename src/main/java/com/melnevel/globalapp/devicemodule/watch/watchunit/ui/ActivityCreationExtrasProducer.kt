/*
 * Supplies CreationExtras for building a ViewModel in a ComponentActivity, preferring a
 * caller-given producer.
 */
package com.melnevel.globalapp.devicemodule.watch.watchunit.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Producer for CreationExtras in ComponentActivity.
 */
class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * If extrasProducer is null, the activity's default extras are returned instead.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
