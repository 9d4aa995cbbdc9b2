/*
 * Exposes the activity's ViewModelStore as a no-argument function, so view models are kept in the
 * activity's own store.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
