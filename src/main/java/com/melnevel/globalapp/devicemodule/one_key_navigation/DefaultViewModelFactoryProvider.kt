/*
 * Wraps the activity's default ViewModel factory as a function object, reading it from the
 * activity on each call.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
