/*
 * Supplies ViewModel creation extras, using the given producer when it is present and returns
 * non-null, otherwise the activity's default extras.
 */
package com.melnevel.globalapp.main.fragment.management.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
