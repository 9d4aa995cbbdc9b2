/*
 * Supplies CreationExtras to a view model delegate. It calls the given producer when one was
 * passed, and otherwise uses the activity's default extras.
 */
package com.melnevel.globalapp.dynamic

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** 由 ViewModel 委托使用的 CreationExtras 提供者，未提供时使用默认 extras。 */
internal class DynamicTrackExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
