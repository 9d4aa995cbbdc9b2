/*
 * Returns the activity's ViewModelStore on each call, so view models created through it belong to
 * that activity.
 */
package com.melnevel.globalapp.more.accountsetting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class DefaultViewModelStoreProvider(
    private val thisViewModels: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val it = thisViewModels
        return it.viewModelStore
    }
}
