/*
 * Supplies the activity's default view model provider factory each time it is invoked.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class InitViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on every call, not cached.
        return activity.defaultViewModelProviderFactory
    }
}
