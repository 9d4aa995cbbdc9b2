/*
 * Hands out the activity's default view model factory as a no-argument function, the
 * factory-producer shape that ViewModelLazy accepts.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
