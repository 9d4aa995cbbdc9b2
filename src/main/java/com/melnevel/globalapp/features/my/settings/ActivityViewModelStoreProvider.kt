/*
 * Lazily supplies the activity's ViewModelStore, reading it from the activity each time it is
 * invoked.
 */
package com.melnevel.globalapp.features.my.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
