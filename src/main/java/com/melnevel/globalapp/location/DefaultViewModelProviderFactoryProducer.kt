/*
 * Returns the activity's default view-model factory each time it is invoked, as a zero-argument
 * function.
 */
package com.melnevel.globalapp.location

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelProviderFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
