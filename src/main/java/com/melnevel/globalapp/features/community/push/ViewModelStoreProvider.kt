/*
 * Exposes the activity's ViewModelStore as a function object, read from the activity on each
 * invocation.
 */
package com.melnevel.globalapp.features.community.push

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
