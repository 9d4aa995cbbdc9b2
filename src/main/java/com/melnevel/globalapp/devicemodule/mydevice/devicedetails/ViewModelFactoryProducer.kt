/*
 * Hands out the activity's default ViewModelProvider.Factory, reading it again on every invoke
 * call.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the default [ViewModelProvider.Factory] of the activity.
 */
internal class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
