/*
 * Supplies the activity's default view model factory, read fresh from the activity on each
 * invocation.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import androidx.activity.ComponentActivity

class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
