/*
 * Supplies the creation extras used to build a view model, preferring a caller-given producer over
 * the activity's defaults.
 */
package com.melnevel.globalapp.features.club.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // The fallback applies only when no producer was passed.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
