/*
 * Lazily returns the activity's default view-model factory, read at each call rather than at
 * construction.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
