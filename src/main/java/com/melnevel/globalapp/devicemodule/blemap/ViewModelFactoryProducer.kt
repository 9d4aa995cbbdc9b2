/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is invoked, so it can
 * serve as a factory producer.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
