/*
 * Supplies CreationExtras for building view models, preferring a caller-supplied producer over the
 * activity's defaults.
 */
package com.melnevel.globalapp.more.accountsetting

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class DefaultViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisViewModels: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val it = extrasProducer
        // If the producer is null or returns null, the activity's default creation extras are
        // used.
        return it?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
