/*
 * Returns the activity's view-model store, read each time it is invoked rather than when
 * constructed.
 */
package com.melnevel.globalapp.devicemodule.sync.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class DeviceSyncViewModelStoreProducer(
    private val componentActivity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = componentActivity.viewModelStore
}
