/*
 * Returns the activity's default view model factory, read each time it is invoked rather than once
 * at construction.
 */
package com.melnevel.globalapp.features.club.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

}
