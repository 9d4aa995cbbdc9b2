/*
 * Supplies the activity's own view model store, so view models kept there are scoped to this
 * activity.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(private val activity: ComponentActivity) : () ->
ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
