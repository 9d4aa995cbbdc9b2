/*
 * Returns the activity's default ViewModel factory, read from the activity on every call rather
 * than stored at construction.
 */
package com.melnevel.globalapp.devicemodule.watch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
