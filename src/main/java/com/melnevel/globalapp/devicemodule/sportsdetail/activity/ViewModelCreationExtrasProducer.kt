/*
 * Supplies CreationExtras for a view model lookup. It uses the caller's producer when one is given
 * and otherwise the activity's default extras.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
