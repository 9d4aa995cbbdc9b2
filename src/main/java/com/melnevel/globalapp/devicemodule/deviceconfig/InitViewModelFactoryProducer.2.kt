package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class InitViewModelFactoryProducer(private val activity: ComponentActivity) :
    () ->
    ViewModelProvider.Factory {
    /**
     * Reads the activity's default factory on every call instead of caching it.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
