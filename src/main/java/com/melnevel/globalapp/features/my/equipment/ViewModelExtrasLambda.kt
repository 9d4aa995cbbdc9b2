/*
 * Lazily supplies view-model creation extras, preferring the optional producer over the activity's
 * defaults.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer returning null also falls back.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }


}
