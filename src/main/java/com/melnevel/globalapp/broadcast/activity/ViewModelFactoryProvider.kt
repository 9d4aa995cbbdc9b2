/*
 * Returns the activity's default ViewModelProvider.Factory, read on each call rather than at
 * construction.
 */
package com.melnevel.globalapp.broadcast.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
