/*
 * Lazily supplies the activity's default ViewModel factory, reading it from the activity each time
 * it is invoked.
 */
package com.melnevel.globalapp.features.my.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
