/*
 * Supplies the CreationExtras for a view-model lookup: the caller's own producer when one is
 * given, otherwise the activity's default extras.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
