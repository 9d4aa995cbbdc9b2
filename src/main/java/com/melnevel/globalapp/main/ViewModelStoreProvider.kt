/*
 * A function object that returns the activity's view-model store, read from the activity on each
 * invocation.
 */
package com.melnevel.globalapp.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
    ) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
