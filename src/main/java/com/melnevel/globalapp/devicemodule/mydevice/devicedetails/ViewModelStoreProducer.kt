/*
 * Hands out the activity's ViewModelStore, reading it again on every invoke call.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the [ViewModelStore] of the activity.
 */
internal class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
