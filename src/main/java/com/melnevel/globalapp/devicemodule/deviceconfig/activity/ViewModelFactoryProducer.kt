/*
 * Supplies the activity's default view model factory, reading it on each call rather than
 * capturing it when this producer is built.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(private val activity: ComponentActivity) : () ->
ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
