/*
 * Supplies the CreationExtras for creating a view model for this activity, using the caller's
 * producer when one is given and otherwise the activity's defaults.
 */
package com.melnevel.globalapp.segment.match_segment

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class InitViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
