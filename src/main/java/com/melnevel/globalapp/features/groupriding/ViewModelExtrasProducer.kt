/*
 * Supplies view model creation extras from the given producer when it returns some, otherwise from
 * the activity's defaultViewModelCreationExtras; a null producer or a null result both fall back.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        val extras = extrasProducer?.invoke()
        return extras ?: thisViewModels.defaultViewModelCreationExtras
    }
}
