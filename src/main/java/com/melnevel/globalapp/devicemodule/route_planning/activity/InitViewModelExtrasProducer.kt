package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [CreationExtras] producer for the `viewModels` delegate used in initViewModel.
 */
class InitViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * Nothing is cached here: the custom producer runs again on every call, so each call may
     * return different extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            // Use the `CreationExtras` provided by [ComponentActivity] if a custom `extrasProducer` is not provided,
            // or if they return null
            ?: activity.defaultViewModelCreationExtras
}
