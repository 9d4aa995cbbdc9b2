/*
 * Supplies the activity's ViewModelStore as a function object, reading it from the activity on
 * each call.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
