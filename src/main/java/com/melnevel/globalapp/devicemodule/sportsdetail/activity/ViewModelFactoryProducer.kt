/*
 * A zero-argument provider that returns the activity's default ViewModelProvider.Factory, read
 * each time it is called rather than at construction.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
