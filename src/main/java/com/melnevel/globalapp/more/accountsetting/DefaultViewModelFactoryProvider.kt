/*
 * Hands out the activity's default ViewModelProvider.Factory when called, to go with the store and
 * extras providers when a view model is built.
 */
package com.melnevel.globalapp.more.accountsetting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelFactoryProvider(
    private val thisViewModels: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val it = thisViewModels
        return it.defaultViewModelProviderFactory
    }
}
