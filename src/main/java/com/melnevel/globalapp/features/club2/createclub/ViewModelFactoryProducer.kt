/*
 * Returns the activity's default view model factory on each call, so view models are built by the
 * activity's standard factory.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val thisViewModels: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
