/*
 * Supplies CreationExtras for a view model lookup, using the caller's producer when one is given
 * and otherwise the activity's default creation extras.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
