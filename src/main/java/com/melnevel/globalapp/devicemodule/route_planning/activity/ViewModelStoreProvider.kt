/*
 * Supplies the activity's ViewModelStore through a no-argument function.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Provides the ViewModelStore for the activity.
 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * The store is read from the activity each time this runs, not when the provider is built.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
