/*
 * Returns the activity's ViewModelStore when invoked, so view models are kept in that activity's
 * store.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
