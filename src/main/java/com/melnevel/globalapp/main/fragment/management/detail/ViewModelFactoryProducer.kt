/*
 * Returns the activity's default ViewModel factory each time it is invoked, wherever a factory
 * producer is expected.
 */
package com.melnevel.globalapp.main.fragment.management.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
