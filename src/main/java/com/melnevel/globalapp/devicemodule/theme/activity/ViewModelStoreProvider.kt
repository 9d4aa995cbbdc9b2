/*
 * Returns the activity's view model store on each call, as a function object of type () ->
 * ViewModelStore.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
