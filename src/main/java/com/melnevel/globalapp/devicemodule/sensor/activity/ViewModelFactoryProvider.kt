/*
 * Returns the activity's default view-model factory whenever it is invoked, as a factory-producer
 * function.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
