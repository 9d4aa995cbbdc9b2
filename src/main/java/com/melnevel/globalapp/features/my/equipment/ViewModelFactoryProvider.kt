/*
 * Returns the activity's default view model factory, read from the activity on each call rather
 * than captured at construction.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
