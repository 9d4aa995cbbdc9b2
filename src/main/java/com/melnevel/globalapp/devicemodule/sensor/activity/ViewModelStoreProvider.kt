/*
 * Returns the activity's view-model store on each call, as a store-producer function.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
