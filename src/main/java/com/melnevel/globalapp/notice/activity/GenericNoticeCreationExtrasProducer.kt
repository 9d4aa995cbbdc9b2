/*
 * Supplies creation extras for a ViewModel lookup, using the given producer when present and
 * otherwise the activity's default extras.
 */
package com.melnevel.globalapp.notice.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class GenericNoticeCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
