package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The view model creation extras of the activity.
 */
@Suppress("UnnecessaryLambda")
class SelectLocationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?, // Set from viewModels<>{}
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override operator
    fun invoke(): CreationExtras {
        // Custom extras replace the activity's defaults rather than being merged with them.
        val extras = extrasProducer?.invoke()

        return if (extras != null) {
            return extras
        } else { // default extras when there is no producer or it gives null.
            activity.defaultViewModelCreationExtras
        }
    }
}
