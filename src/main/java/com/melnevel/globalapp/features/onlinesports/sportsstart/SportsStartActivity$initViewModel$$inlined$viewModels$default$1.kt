/*
 * Supplies a ViewModelProvider.Factory by returning the given activity's default factory each time
 * it is invoked.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
