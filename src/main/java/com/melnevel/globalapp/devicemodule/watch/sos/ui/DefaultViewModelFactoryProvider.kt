/*
 * Supplies the activity's default view model factory as a function object, reading it from the
 * activity on each call.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
