/*
 * Gives view-model lookups the activity's own viewModelStore, read on each call.
 */
package com.melnevel.globalapp.broadcast.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
