/*
 * On each call, returns the activity's default view-model factory instead of one captured at
 * construction.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
